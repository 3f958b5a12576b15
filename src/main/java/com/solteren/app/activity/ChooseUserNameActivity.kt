/*
 * Registration step where the user picks a user name. The field is prefilled from the saved name.
 * Next warns on a blank entry or otherwise sends the name with the saved user id through
 * update_username. On a "true" status, the name is stored in Prefs, the analytics user is logged
 * in with the saved name, id and email, and the server's redirect_screen code picks the next
 * activity. The progress dialog is hidden first in both callbacks. Parse errors show a generic
 * toast, while network failures are only logged.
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
import com.solteren.app.databinding.ActivityChooseUserNameBinding
import com.solteren.app.utility.MixpanelAnalytic
import com.solteren.app.utility.SharedPrefClass
import com.solteren.app.utility.Utility
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChooseUserNameActivity : AppCompatActivity() {

    var binding: ActivityChooseUserNameBinding? = null
    lateinit var context: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_user_name)
        // Tracked on every creation of this screen, including when redirect code "1" starts it
        // again.
        MixpanelAnalytic.getInstance(this).trackEvent("register user name")
        context = this

        // Prefills any previously saved name. When none is saved, the field is left empty.
        binding!!.etUserName.setText(Prefs.getString(SharedPrefClass.username,""))

        binding?.imgBack?.setOnClickListener {
            onBackPressed()
        }
        binding!!.tvNext.setOnClickListener {
            // The trim is used only for this blank check; the untrimmed text is what gets sent, so
            // " bob " goes to the server with its spaces.
            if (binding?.etUserName?.text.toString().trim().isEmpty()){
                Utility.showCustomToast(Toast(this), "Please enter user name", this, true)
            }
            else{
                update_username(binding!!.etUserName.text.toString())
            }
        }


    }

    fun update_username(userName: String){
        Utility.showProgressDialog(this)
        val call = ApiClient.getClient()!!.create(RetrofitApi::class.java)
            .update_username(
                Prefs.getString(SharedPrefClass._id,""),
                userName
            )

        call!!.enqueue(object: Callback<ResponseBody>{
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Utility.hideProgressDialog(this@ChooseUserNameActivity)
                try {
                    val responseString = response.body()!!.string()
                    val jsonObject = JSONObject(responseString)
                    Log.e("update_username res", "" + responseString)
                    if (jsonObject.getString("status") == "true") {
                        Prefs.putString(SharedPrefClass.username,userName)
                        // The username pref was written on the line above, so the login here
                        // already uses the new name.
                        MixpanelAnalytic.getInstance(this@ChooseUserNameActivity).loginUser(Prefs.getString(SharedPrefClass.username,""),
                            Prefs.getString(SharedPrefClass._id,""),Prefs.getString(SharedPrefClass.email,"") )

                        // getString throws when redirect_screen is absent. In that case the catch
                        // shows the generic toast, even though the name has already been saved
                        // locally.
                        val redirectScreen = jsonObject.getString("redirect_screen").toString()
                        // An empty code leaves the previously stored redirect_screen untouched, so
                        // the branches below act on whatever value was saved last.
                        if (redirectScreen.length > 0) Prefs.putString(
                            SharedPrefClass.redirect_screen,
                            redirectScreen
                        )

                        // Only the codes "0" to "5" start an activity; any other value starts
                        // nothing and the user stays here. No branch calls finish(), so this
                        // screen remains beneath whichever activity is started.
                        if (Prefs.getString(SharedPrefClass.redirect_screen,"") == "0"){
                            val intent = Intent(this@ChooseUserNameActivity, MainActivity::class.java)
                            startActivity(intent)
                        }
                        else if(Prefs.getString(SharedPrefClass.redirect_screen,"") == "1"){
                            // Code "1" opens a fresh instance of this same screen on top of the
                            // current one.
                            val intent = Intent(this@ChooseUserNameActivity, ChooseUserNameActivity::class.java)
                            startActivity(intent)
                        }
                        else if(Prefs.getString(SharedPrefClass.redirect_screen,"") == "2"){
                            val intent = Intent(this@ChooseUserNameActivity, DateOfBirthActivity::class.java)
                            startActivity(intent)
                        }
                        else if(Prefs.getString(SharedPrefClass.redirect_screen,"") == "3"){
                            val intent = Intent(this@ChooseUserNameActivity, GuidlineActivity::class.java)
                            startActivity(intent)
                        }
                        else if(Prefs.getString(SharedPrefClass.redirect_screen,"") == "4"){
                            val intent = Intent(this@ChooseUserNameActivity, USerIntrestActivityTwo::class.java)
                            startActivity(intent)
                        }
                        else if(Prefs.getString(SharedPrefClass.redirect_screen,"") == "5"){
                            val intent = Intent(this@ChooseUserNameActivity, AmbassadorsActivity::class.java)
                            startActivity(intent)
                        }
                    }
                    else{
                        val message = jsonObject.getString("message").toString()
                        // Uses the context field, which onCreate sets before any click can start
                        // the call.
                        Utility.showCustomToast(Toast(context), message, this@ChooseUserNameActivity, true)
                    }

                }catch (e: Exception){
                    // Reached on a null body, invalid JSON or a missing key, so all of these share
                    // the same generic toast.
                    e.printStackTrace()
                    Utility.showCustomToast(Toast(context), "Something went wrong, please try again", this@ChooseUserNameActivity, true)
                }
            }

            // Network failures only log the error, so the user gets no toast.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Utility.hideProgressDialog(this@ChooseUserNameActivity)
                Log.e("update_username error", t.message.toString())
            }

        })
    }

    /**
     * Hides the keyboard before the default back handling, so it does not stay open while the
     * screen closes.
     */
    override fun onBackPressed() {
        Utility.hideSoftKeyboard(this)
        super.onBackPressed()

    }
}
