/*
 * Shows a terms screen with two agreement checkboxes and the user's stored name, and when Next is
 * tapped sends the acceptance to the server before opening whichever onboarding screen the reply
 * names. onCreate wires each row so a tap anywhere on it flips its checkbox, and wires Next to
 * updateUSerTermCondisions, which sends nothing until both boxes are ticked. The request runs
 * asynchronously through Retrofit behind a progress dialog, and both callbacks hide that dialog.
 * The reply's redirect_screen code is saved to Prefs, then read back from Prefs to choose the next
 * activity.
 */
package com.solteren.app.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.app.curiosapp.retrofit.ApiClient
import com.app.curiosapp.retrofit.RetrofitApi
import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.MainActivity
import com.solteren.app.R
import com.solteren.app.databinding.ActivityGuidlineBinding
import com.solteren.app.utility.MixpanelAnalytic
import com.solteren.app.utility.SharedPrefClass
import com.solteren.app.utility.Utility
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Calendar

class GuidlineActivity : AppCompatActivity() {
    /**
     * Nullable, but it is assigned first thing in onCreate, and every later !! relies on that
     * order.
     */
    var binding: ActivityGuidlineBinding? = null
    lateinit var context: Context
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_guidline)
        MixpanelAnalytic.getInstance(this).trackEvent("register guid line");
        context = this
        // The label is the current year, a space, then the string resource, computed once when the
        // screen is created.
        var lable = Calendar.getInstance()[Calendar.YEAR].toString()+" "+resources.getString(R.string.the_mon_app_inc)
        binding?.tvLable?.text=lable
        // Shows an empty string when no full name has been stored.
        binding!!.tvUsername.text=Prefs.getString(SharedPrefClass.fullname,"")
        binding!!.tvNext.setOnClickListener{
            updateUSerTermCondisions()
        }
        binding!!.llagreeOne.setOnClickListener{
            // The row and the box itself change the same checked state that
            // updateUSerTermCondisions reads later.
            if(!binding!!.cheBox.isChecked){
                binding!!.cheBox.isChecked=true
            }else{
                binding!!.cheBox.isChecked=false
            }
        }
        binding!!.llagreeTwo.setOnClickListener{
            if(!binding!!.checkBox1.isChecked){
                binding!!.checkBox1.isChecked=true
            }else{
                binding!!.checkBox1.isChecked=false
            }
        }
        binding!!.imgBack.setOnClickListener{
            onBackPressed()
        }
    }

    private fun updateUSerTermCondisions() {
        // Each box is checked in turn and both failures show the same message, so no request is
        // sent until both are ticked.
        if(!binding!!.cheBox.isChecked){
            var toaster : Toast = Toast(this)
            Utility.showCustomToast(toaster, "Please check Terms & Conditions", this, true)
        }else if(!binding!!.checkBox1.isChecked){
            var toaster : Toast = Toast(this)
            Utility.showCustomToast(toaster, "Please check Terms & Conditions", this, true)
        }else{
            Utility.showProgressDialog(this)
            // The !! throws if ApiClient holds no client.
            val apiClient = ApiClient.client!!.create(RetrofitApi::class.java)
            val call =
                apiClient.update_user_terms_condition(Prefs.getString(SharedPrefClass.get_id,""),
                "1")
            call!!.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // Hidden before any parsing, so every path below, the exception path included,
                    // leaves no dialog on screen.
                    Utility.hideProgressDialog(this@GuidlineActivity)
                    try {
                        // An error HTTP status leaves body() null, so this throws. The catch below
                        // shows a message and the user stays here.
                        val strResponse = response.body()!!.string()
                        val jsonResponse = JSONObject(strResponse)
                        Log.e("updateDateOfBirth res", ""+strResponse)
                        // Status is compared as text, so any other value, for example "false",
                        // shows the server's message instead.
                        if(jsonResponse.getString("status").equals("true")){
                            // A reply without redirect_screen throws here and falls into the
                            // catch, which shows the generic message.
                            val redirect_screen = jsonResponse.getString("redirect_screen").toString()
                            // An empty code keeps whatever was saved earlier, so the stored value
                            // rather than this reply drives the branches below; for example, ""
                            // after a saved "2" still opens DateOfBirthActivity.
                            if (redirect_screen.length > 0) {
                                Prefs.putString(SharedPrefClass.redirect_screen, redirect_screen)
                            }

                            // Open the screen the server names as the next step
                            if(Prefs.getString(SharedPrefClass.redirect_screen,"").equals("0")){
                                var intent=Intent(this@GuidlineActivity,MainActivity::class.java)
                                startActivity(intent)
                            }else if(Prefs.getString(SharedPrefClass.redirect_screen,"").equals("1")){
                                var intent=Intent(this@GuidlineActivity,ChooseUserNameActivity::class.java)
                                startActivity(intent)
                            }else if(Prefs.getString(SharedPrefClass.redirect_screen,"").equals("2")){
                                var intent=Intent(this@GuidlineActivity,DateOfBirthActivity::class.java)
                                startActivity(intent)
                            }else if(Prefs.getString(SharedPrefClass.redirect_screen,"").equals("3")){
                                // Code "3" starts a new instance of this same screen on top of the
                                // current one.
                                var intent=Intent(this@GuidlineActivity,GuidlineActivity::class.java)
                                startActivity(intent)
                            }else if(Prefs.getString(SharedPrefClass.redirect_screen,"").equals("4")){
                                var intent=Intent(this@GuidlineActivity,USerIntrestActivityTwo::class.java)
                                startActivity(intent)
                            }else if(Prefs.getString(SharedPrefClass.redirect_screen,"").equals("5")){
                                // A code outside "0" to "5" matches no branch, so nothing starts;
                                // no branch finishes this activity, so it stays on the back stack.
                                var intent=Intent(this@GuidlineActivity,AmbassadorsActivity::class.java)
                                startActivity(intent)
                            }
                        }else{
                            val userName = jsonResponse.getString("message")
                            var toaster : Toast = Toast(context)
                            Utility.showCustomToast(toaster, userName, this@GuidlineActivity, true)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        var toaster : Toast = Toast(context)
                        Utility.showCustomToast(toaster, "Something went wrong, please try again", this@GuidlineActivity, true)
                    }
                }

                // Called for transport failures rather than HTTP error codes; it only hides the
                // dialog and logs, so the screen stays as it was with the boxes still ticked.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    Utility.hideProgressDialog(this@GuidlineActivity)
                    Log.e("updateDateOfBirth error", ""+t.message)
                }
            })
        }
    }
}
