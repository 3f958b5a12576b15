/*
 * Lets a user ask for a password reset by email. The submit button checks that the field is not
 * blank after trimming, then calls forgetPassword. That method sends the email through Retrofit
 * and reads the raw body as JSON. If status is "200", the message is shown as a success toast, the
 * sign-in screen opens and this screen closes; any other status shows the message as an error
 * toast.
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
import com.solteren.app.R
import com.solteren.app.databinding.ActivityForgotPasswordBinding
import com.solteren.app.utility.Utility
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ForgotPasswordActivity : AppCompatActivity() {

    var binding: ActivityForgotPasswordBinding? = null
    lateinit var context: Context
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password)
        context = this
        binding!!.tvSubmit.setOnClickListener {

            if (binding!!.etEmail.text.toString().trim().isEmpty()) {
                val toast = Toast(this)
                Utility.showCustomToast(toast, "Email can not be blank", this, true)
            } else {
                forgetPassword(binding!!.etEmail.text.toString())
            }
        }

        binding!!.imgBack.setOnClickListener { onBackPressed() }


    }

    //forget password
    private fun forgetPassword(email: String) {
        // The dialog is hidden at the start of both onResponse and onFailure.
        Utility.showProgressDialog(this)
        Log.e("forget_password", email)
        val call = ApiClient.getClient()!!.create(RetrofitApi::class.java).forget_password(email)
        call!!.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                Utility.hideProgressDialog(this@ForgotPasswordActivity)
                try {
                    // A non-2xx response has a null body. The !! then throws into the catch below,
                    // which shows an error message.
                    val s = response.body()!!.string()
                    var obj = JSONObject(s)
                    Log.e("forget_password res", "" + s)

                    // getString turns a numeric 200 into "200", so a number and a string both
                    // match; a missing key throws JSONException, which goes to the catch below.
                    if (obj.getString("status") == "200") {
                        var message = obj.getString("message")
                        val toast = Toast(context)
                        Utility.showCustomToast(toast, message, this@ForgotPasswordActivity, false)
                        // Finishing after starting SignInActivity removes this screen from the
                        // back stack.
                        val intent = Intent(this@ForgotPasswordActivity, SignInActivity::class.java)
                        startActivity(intent)
                        finish()
                    } else {
                        // If "message" is missing, getString throws and the generic error toast is
                        // shown instead; the user stays on this screen to try again.
                        var message = obj.getString("message")
                        val toast = Toast(context)
                        Utility.showCustomToast(toast, message, this@ForgotPasswordActivity, true)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Utility.showCustomToast(Toast(context), "Something went wrong, please try again", this@ForgotPasswordActivity, true)
                }
            }

            // Transport errors close the dialog and are logged, but no toast is shown.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Utility.hideProgressDialog(this@ForgotPasswordActivity)
                Log.e("forget_password error", "" + t.message)
            }

        })

    }

}
