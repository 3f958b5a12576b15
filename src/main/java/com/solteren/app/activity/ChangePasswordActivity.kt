/*
 * Lets the signed-in user change their password by sending the old, new and confirm fields,
 * together with the user id saved in Prefs, in one asynchronous Retrofit call. A click on the
 * update button reads the three fields and passes them to changePassword. A progress dialog is
 * shown before the call and hidden first in both callbacks, so it closes whether the server
 * answers or the call fails. A "true" status closes the screen; any other status shows the
 * server's message as a toast.
 */
package com.solteren.app.activity

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.app.curiosapp.retrofit.ApiClient
import com.app.curiosapp.retrofit.RetrofitApi
import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.R
import com.solteren.app.databinding.ActivityChangePasswordBinding
import com.solteren.app.utility.SharedPrefClass
import com.solteren.app.utility.Utility
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangePasswordActivity : AppCompatActivity() {

    /**
     * Set in onCreate before either click listener is attached, so the listeners can rely on it
     * being present.
     */
    var binding: ActivityChangePasswordBinding? = null
    lateinit var context: Context


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password)
        context = this

        binding!!.tvUpdatePassword.setOnClickListener {
            // Nothing is checked here: empty or mismatched passwords are sent as they are, and the
            // server's reply decides the outcome.
            val oldPassword = binding?.etOldPassword?.text.toString()
            val newPassword = binding?.etNewPassword?.text.toString()
            val confirmPassword = binding?.etConfirmPassword?.text.toString()

            changePassword(oldPassword, newPassword, confirmPassword)
        }

        binding?.imgBack?.setOnClickListener{
            onBackPressed()
        }
    }

    private fun changePassword(oldPassword: String, newPassword: String, confirmPassword: String) {
        Utility.showProgressDialog(this)
        val call = ApiClient.getClient()!!.create(RetrofitApi::class.java)
            .change_password(
                user_id = Prefs.getString(SharedPrefClass._id, ""),
                old_password = oldPassword,
                new_password =  newPassword,
                confirm_password = confirmPassword,
            )
        call!!.enqueue(object: Callback<ResponseBody>{
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Utility.hideProgressDialog(this@ChangePasswordActivity)
                try {
                    // A null body, such as one from a non-success HTTP response, throws at the !!
                    // here. Unparsable JSON or a missing key also throws, and all of these land in
                    // the catch below, where they are only logged and the screen stays open.
                    val jsonObject = JSONObject(response.body()!!.string())

                    if (jsonObject.getString("status") == "true") {
                        finish()
                    }
                    else{
                        val message = jsonObject.getString("message").toString()
                        Utility.showCustomToast(Toast(this@ChangePasswordActivity), message, this@ChangePasswordActivity, true)
                    }
                }catch (e: Exception){
                    Log.e("change_password", e.message.toString())
                    e.printStackTrace()
                }
            }

            // A transport failure is only logged, so the user sees the dialog close and no
            // message.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Utility.hideProgressDialog(this@ChangePasswordActivity)
                Log.e("change_password error", t.message.toString())
            }

        })
    }

}
