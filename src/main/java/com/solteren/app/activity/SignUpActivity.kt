/*
 * Runs the registration screen. It checks the name, email, password and terms fields in a fixed
 * order, then posts them with device details to the register call through Retrofit. A progress
 * dialog is shown before the request and hidden in both callbacks. When the response status is
 * "true", every key of the returned data object is stored in Prefs under the same name. The stored
 * values then identify the user to the analytics helper, and the stored redirect_screen value
 * picks the next screen. Any other status shows the server's message, and any parse error shows a
 * generic one.
 */
package com.solteren.app.activity

import android.content.Context
import android.content.Intent
import android.os.Build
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
import com.solteren.app.databinding.ActivitySignUpBinding
import com.solteren.app.utility.MixpanelAnalytic
import com.solteren.app.utility.SharedPrefClass
import com.solteren.app.utility.Utility
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.util.Locale

class SignUpActivity : AppCompatActivity() {
    /**
     * Nullable, but it is set in onCreate before any listener is attached, so the later !! uses
     * rely on that order.
     */
    var binding: ActivitySignUpBinding? = null
    /**
     * Set in onCreate and read later inside the Retrofit callbacks. Reading it before that
     * assignment would throw.
     */
    lateinit var context : Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up)
        // Sends the "register" event each time the activity is created, so a recreated activity
        // sends it again.
        MixpanelAnalytic.getInstance(this).trackEvent("register")
        context = this

        // Opens sign-in without finishing this screen, so pressing back returns here.
        binding?.tvDontHaveAccount?.setOnClickListener {
            startActivity(Intent(this, SignInActivity::class.java))
        }

        binding!!.tvTermConditions.setOnClickListener {
            Utility.openBrowserIntent(this,"https://app.example/terms/")
        }

        // These values are passed untrimmed. Only the validation in signUpUser trims, so a
        // password such as "abcdef " passes the check and is sent with its trailing space.
        binding!!.tvSignUp.setOnClickListener {
            val email = binding!!.etEmail.text.toString()
            val password = binding!!.etPassword.text.toString() // Retrieve password from EditText
            val username = binding!!.etyourName.text.toString()
            val fullname = binding!!.etyourName.text.toString()
            signUpUser(email,password,fullname,username)
        }

    }

    /**
     * Validation reads the fields straight from the binding, not from the parameters. Only the
     * first failing check shows a toast. For example, a password of "12345" is not empty but trims
     * to length 5, so the length message is shown and no request is made.
     */
    fun signUpUser(email: String ,password: String ,fullname: String ,username: String){
        if(binding!!.etyourName.text.toString().trim().isEmpty())
        {
            Utility.showCustomToast(Toast(this), "Please enter full name", this, true)

        }else     if(binding!!.etEmail.text.toString().trim().isEmpty())
        {
            Utility.showCustomToast(Toast(this), "Please enter email", this, true)

        }else     if(binding!!.etPassword.text.toString().trim().isEmpty())
        {
            Utility.showCustomToast(Toast(this), "Please enter Password", this, true)

        }else     if (binding!!.etPassword.text.toString().trim().length < 6)
        {
            Utility.showCustomToast(Toast(this), "Password must be 6 characters", this, true)

        }else if (!binding!!.cheBox.isChecked) {
            Utility.showCustomToast(Toast(this), "Please check Terms & Conditions", this, true)

        } else {
            var userDeviceName = getDeviceName()
           // If no device token has been stored yet, the fixed default string is sent in its
           // place.
           val fcmid = Prefs.getString(
                SharedPrefClass.device_token,
                "60ed54b3ee8a0127b971ed32"
            )
            // The dialog must be hidden on every callback path. onResponse hides it before
            // parsing, and onFailure hides it before logging.
            Utility.showProgressDialog(this)
            val client: Retrofit? = ApiClient.getClient()
            val apiInterface = client!!.create<RetrofitApi>(RetrofitApi::class.java)
            val call: Call<ResponseBody>?
            call = apiInterface.register(fullname, email, username, password, userDeviceName, fcmid,Utility.getAndroidDeviceId(context),Utility.getAndroidAppVersion(this),"android")
            // The request runs asynchronously. Retrofit on Android delivers these callbacks on the
            // main thread, so the UI calls inside them are allowed.
            call!!.enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(call: Call<ResponseBody?>?, response: Response<ResponseBody?>?) {
                    Utility.hideProgressDialog(this@SignUpActivity)
                    try {
                        // A null response or body throws here. The catch below prints it and shows
                        // a message, and the progress dialog is already hidden by then.
                        val jsonRESULTS = JSONObject(response!!.body()!!.string())


                        if(jsonRESULTS.getString("status").equals("true"))
                        {
                            // iterate() wraps the key iterator so the for loop can use it. Each
                            // value is stored with toString, so numbers and booleans become their
                            // text and nested objects become JSON text.
                            for (singleDataNew in
                            (jsonRESULTS.get("data") as JSONObject).keys().iterate()) {
                                Prefs.putString(
                                    singleDataNew,
                                    (jsonRESULTS.get("data") as JSONObject).get(singleDataNew).toString()
                                )
                            }
                            // These are read back from Prefs, so a key missing from this response
                            // yields a value left from an earlier session or the empty default.
                            MixpanelAnalytic.getInstance(this@SignUpActivity).loginUser(Prefs.getString(SharedPrefClass.username,""),
                                Prefs.getString(SharedPrefClass._id,""), Prefs.getString(SharedPrefClass.email,""))

                            // redirect_screen is one of the keys just copied from the data object.
                            // The values "0" to "5" each open one screen. Any other value, or a
                            // missing one, starts nothing and leaves the user on this screen.
                            if (Prefs.getString(SharedPrefClass.redirect_screen,"").equals("0"))
                            {
                                val intent = Intent(this@SignUpActivity, MainActivity::class.java)
                                // Only this branch clears the task, so back cannot return to
                                // sign-up. The other branches push their screen on top of this
                                // one.
                                intent.flags =
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                startActivity(intent)
                            }
                            else if (Prefs.getString(SharedPrefClass.redirect_screen,"").equals("1"))
                            {

                                startActivity(
                                    Intent(
                                        this@SignUpActivity,
                                        ChooseUserNameActivity::class.java
                                    )
                                )
                            }
                            else if (Prefs.getString(SharedPrefClass.redirect_screen,"").equals("2"))
                            {
                                startActivity(
                                    Intent(
                                        this@SignUpActivity,
                                        DateOfBirthActivity::class.java
                                    )
                                )
                            }
                            else if (Prefs.getString(SharedPrefClass.redirect_screen,"").equals("3"))
                            {
                                startActivity(
                                    Intent(
                                        this@SignUpActivity,
                                        GuidlineActivity::class.java
                                    )
                                )
                            }
                            else if (Prefs.getString(SharedPrefClass.redirect_screen,"").equals("4"))
                            {
                                startActivity(
                                    Intent(
                                        this@SignUpActivity,
                                        USerIntrestActivityTwo::class.java
                                    )
                                )
                            }
                            else if (Prefs.getString(SharedPrefClass.redirect_screen,"").equals("5"))
                            {
                                startActivity(
                                    Intent(
                                        this@SignUpActivity, AmbassadorsActivity::class.java
                                    )
                                )
                            }
                        }else
                        {
                            // This branch covers any status other than "true". If "message" is
                            // absent, getString throws and the catch shows the generic text
                            // instead.
                            Utility.showCustomToast(Toast(context), jsonRESULTS.getString("message"), this@SignUpActivity, true)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Utility.showCustomToast(Toast(context), "Something went wrong. Please try again", this@SignUpActivity, true)
                    }
                }
                // A transport failure is only logged. No toast is shown, so the user sees just the
                // dialog closing.
                override fun onFailure(call: Call<ResponseBody?>?, t: Throwable) {
                    Utility.hideProgressDialog(this@SignUpActivity)
                    Log.e("login error", "" + t.message)

                }
            })
        }
    }
    /**
     * Avoids repeating the maker's name. For manufacturer "motorola" and model "motorola edge" the
     * result is "Motorola edge". For "samsung" with "SM-G991B" it is "Samsung SM-G991B".
     */
    fun getDeviceName(): String {
        val manufacturer: String = Build.MANUFACTURER
        val model: String = Build.MODEL
        return if (model.lowercase(Locale.getDefault())
                .startsWith(manufacturer.lowercase(Locale.getDefault()))
        ) {
            capitalize(model)
        } else {
            capitalize(manufacturer) + " " + model
        }

    }

    /**
     * Only the first character changes, so "pixel" becomes "Pixel". A string that already starts
     * in upper case is returned as it is, and null or empty input gives "".
     */
    private fun capitalize(s: String?): String {
        if (s == null || s.length == 0) {
            return ""
        }
        val first = s[0]
        return if (Character.isUpperCase(first)) {
            s
        } else {
            first.uppercaseChar().toString() + s.substring(1)
        }
    }

    /**
     * The Iterable returns the same iterator every time, so it can be looped over only once. A
     * second loop would see no elements.
     */
    private fun <T> Iterator<T>.iterate(): Iterable<T> {
        return Iterable { this }
    }
}
