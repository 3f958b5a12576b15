/*
 * Shows a two-column grid of suggested accounts fetched from the server, lets the user toggle
 * following on each one, and submits the chosen ids once at least three are picked.
 * getSuggesteFriend fills the shared userList and re-runs recyclerviewLoad to attach a fresh
 * adaptor. onItemFollow flips flags on those same list entries, and the Next button reads the
 * flags to build the id string for updateSujestedFriend. The update reply can store a
 * redirect_screen code in Prefs, and that stored code picks the next onboarding screen.
 */
package com.solteren.app.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.curiosapp.retrofit.ApiClient
import com.app.curiosapp.retrofit.RetrofitApi
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.MainActivity
import com.solteren.app.R
import com.solteren.app.adaptor.AmbassadorsAdaptor
import com.solteren.app.databinding.ActivityAmbassadorsBinding
import com.solteren.app.models.AmbasadorsModel
import com.solteren.app.utility.MixpanelAnalytic
import com.solteren.app.utility.SharedPrefClass
import com.solteren.app.utility.Utility
import com.solteren.app.utility.WrapContentLinearLayoutManager

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AmbassadorsActivity : AppCompatActivity(),AmbassadorsAdaptor.ItemClickListener {
    var binding: ActivityAmbassadorsBinding?= null
    lateinit var context: Context
    /**
     * Every adaptor built here wraps this same list object, and the fetch clears and refills it in
     * place, so the grid and the follow toggles always work on the same entries.
     */
    private var userList = ArrayList<AmbasadorsModel>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ambassadors)
        MixpanelAnalytic.getInstance(this).trackEvent("register make friends")
        context=this
        binding!!.imgBack.setOnClickListener {
            onBackPressed()
        }

        binding!!.tvNext.setOnClickListener {
            // Counts the followed entries and joins their ids with commas, adding a comma only
            // after the first id, so entries with ids 4, 9 and 12 give "4,9,12".
            var count=0
            var follwersrequests=""
            // Inside this loop, binding is a list entry, not the view binding field.
            for (binding in userList){
                val isFollowing = binding.isFollowing()
                if (isFollowing!!){
                    count++
                        if (follwersrequests.length>0){
                            follwersrequests= follwersrequests+ "," + binding.getId()
                        }else{
                            follwersrequests= follwersrequests+binding.getId()
                        }
                    }

                }
                // With fewer than three followed, for example two, only the toast shows and no
                // request is sent.
                if (count>=3){
                    updateSujestedFriend(follwersrequests)
                }else{
                    val toast = Toast(this)
                    Utility.showCustomToast(toast, getString(R.string.mske_3_friends), this, true)
                }
            }

        recyclerviewLoad()
        getSuggesteFriend()
    }

    private fun updateSujestedFriend(follwersrequests: String) {
        Log.e("update_suggested res", ""+follwersrequests)
        Utility.showProgressDialog(this)
        val retrofit = ApiClient.getClient()
        val retrofitInterface: RetrofitApi = retrofit!!.create(RetrofitApi::class.java)
        // Sends the stored user id, or an empty string if none is saved, together with the
        // comma-separated ids.
        val call = retrofitInterface.update_suggested_friends(Prefs.getString(SharedPrefClass.get_id(),""),follwersrequests)
        call!!.enqueue(object : Callback<ResponseBody>{
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Utility.hideProgressDialog(this@AmbassadorsActivity)
                try {
                    val jsonStr:String = response.body()!!.string()
                    val jsonObject= JSONObject(jsonStr)
                    // The status is compared as the text "true", so any other value goes to the
                    // message branch.
                    if (jsonObject.getString("status").equals("true")) {

                        val redirectScreen = jsonObject.getString("redirect_screen").toString()
                        // An empty redirect_screen leaves the earlier stored value in place, so
                        // the checks below read the last non-empty code that was saved.
                        if (redirectScreen.length>0) {
                            Prefs.putString(SharedPrefClass.redirect_screen, redirectScreen)
                        }

                        // Codes "0" to "5" each start one screen, and any other code starts
                        // nothing. Code "0" clears the task so that back cannot return to
                        // onboarding, and code "5" opens this same activity again.
                        if (Prefs.getString(SharedPrefClass.redirect_screen,"").equals("0")) {
                            val intent = Intent(this@AmbassadorsActivity, MainActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                        }else if (Prefs.getString(SharedPrefClass.redirect_screen,"").equals("1")) {
                            val intent =
                                Intent(this@AmbassadorsActivity, ChooseUserNameActivity::class.java)
                            startActivity(intent)
                        }else if (Prefs.getString(SharedPrefClass.redirect_screen,"").equals("2")) {
                            val intent =
                                Intent(this@AmbassadorsActivity, DateOfBirthActivity::class.java)
                            startActivity(intent)
                        }else if (Prefs.getString(SharedPrefClass.redirect_screen,"").equals("3")) {
                            val intent = Intent(this@AmbassadorsActivity, GuidlineActivity::class.java)
                            startActivity(intent)
                        }else if (Prefs.getString(SharedPrefClass.redirect_screen,"").equals("4")) {
                            val intent = Intent(this@AmbassadorsActivity, IntrestActivity::class.java)
                            startActivity(intent)
                        }else if (Prefs.getString(SharedPrefClass.redirect_screen,"").equals("5")) {
                            val intent = Intent(this@AmbassadorsActivity, AmbassadorsActivity::class.java)
                            startActivity(intent)
                        }

                    } else {

                        val message =jsonObject.getString("message")
                        val toast = Toast(this@AmbassadorsActivity.context)
                        Utility.showCustomToast(toast, message, this@AmbassadorsActivity, true)
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                    val toast = Toast(this@AmbassadorsActivity.context)
                    Utility.showCustomToast(toast, "Something went wrong, please try again", this@AmbassadorsActivity, true)
                }
            }

            // A network failure hides the dialog and only logs the error, so the user sees no
            // message.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Utility.hideProgressDialog(this@AmbassadorsActivity)
                Log.e("get_suggested error", ""+t.message)
            }
        })

    }

    private fun recyclerviewLoad() {
        val layoutManager = WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // The grid set two lines below replaces this linear manager, so the list shows in two
        // columns.
        binding!!.recyclerView.layoutManager = layoutManager
        binding!!.recyclerView.setHasFixedSize(true)
        binding!!.recyclerView.setLayoutManager(GridLayoutManager(this, 2))
        // A new adaptor is built on each call, including after each fetch, and it is given the
        // current contents of userList.
        val adaptor= AmbassadorsAdaptor(this,userList)
        binding!!.recyclerView.adapter = adaptor


    }

    override fun onItemClick(view: View, position: Int) {

    }

    /**
     * Only the model flag is flipped here, and the Next button reads this flag later. Redrawing
     * the row is left to the adaptor.
     */
    override fun onItemFollow(view: View, position: Int) {
        val isFollowing = userList[position].isFollowing()
        if (isFollowing!!){
            userList[position].setFollowing(false)
        }else{
            userList[position].setFollowing(true)
        }
    }


    private fun getSuggesteFriend() {
        Utility.showProgressDialog(this)
        val retrofit = ApiClient.getClient()
        val retrofitInterface: RetrofitApi = retrofit!!.create(RetrofitApi::class.java)
        val call = retrofitInterface.get_suggested_friends(Prefs.getString(SharedPrefClass.get_id(),""))
        call!!.enqueue(object : Callback<ResponseBody>{
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Utility.hideProgressDialog(this@AmbassadorsActivity)
                try {
                    val jsonStr:String = response.body()!!.string()
                    val jsonObject= JSONObject(jsonStr)
                    // Gson maps the data array onto AmbasadorsModel entries. They replace the list
                    // contents, and the grid is then rebuilt.
                    if (jsonObject.getString("status").equals("true")) {
                        val asJsonArray = jsonObject.getJSONArray("data")
                        val inerst:Array<AmbasadorsModel> = Gson().fromJson(asJsonArray.toString(),Array<AmbasadorsModel>::class.java)
                        val list = inerst.toList()
                        userList.clear()
                        userList.addAll(list)
                        Log.e("getIntrestList", ""+list.size)
                        recyclerviewLoad()
                    } else {

                        val message =jsonObject.getString("message")
                        val toast = Toast(this@AmbassadorsActivity.context)
                        Utility.showCustomToast(toast, message, this@AmbassadorsActivity, true)
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                    val toast = Toast(this@AmbassadorsActivity.context)
                    Utility.showCustomToast(toast, "Something went wrong, please try again", this@AmbassadorsActivity, true)
                }
            }

            // As with the update call, a failure only hides the dialog and logs, which leaves the
            // grid empty.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Utility.hideProgressDialog(this@AmbassadorsActivity)
                Log.e("get_suggested error", ""+t.message)
            }
        })

    }
}
