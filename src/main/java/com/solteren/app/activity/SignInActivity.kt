package com.solteren.app.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.app.curiosapp.retrofit.ApiClient
import com.app.curiosapp.retrofit.RetrofitApi
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.pixplicity.easyprefs.library.Prefs
import com.snap.loginkit.BitmojiQuery
import com.snap.loginkit.LoginResultCallback
import com.snap.loginkit.LoginStateCallback
import com.snap.loginkit.SnapLogin
import com.snap.loginkit.SnapLoginProvider
import com.snap.loginkit.UserDataQuery
import com.snap.loginkit.UserDataResultCallback
import com.snap.loginkit.exceptions.LoginException
import com.snap.loginkit.exceptions.UserDataException
import com.snap.loginkit.models.BitmojiData
import com.snap.loginkit.models.MeData
import com.snap.loginkit.models.UserDataResult
import com.solteren.app.MainActivity
import com.solteren.app.R
import com.solteren.app.databinding.ActivitySignInBinding
import com.solteren.app.models.SocialButtonStatusResponse
import com.solteren.app.utility.InstagramLoginHelper
import com.solteren.app.utility.MixpanelAnalytic
import com.solteren.app.utility.SharedPrefClass
import com.solteren.app.utility.TwitterLoginHelper
import com.solteren.app.utility.Utility
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.net.URL
import java.util.Locale
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SignInActivity : AppCompatActivity() {
    var binding: ActivitySignInBinding? = null
    var callbackManager = CallbackManager.Factory.create()
    var imageFile: File? = null
    lateinit var context: Context
    val RC_SIGN_IN = 100
    lateinit var mGoogleSignInClient: GoogleSignInClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_in)
        MixpanelAnalytic.getInstance(this).trackEvent("login")

        context = SignInActivity@ this

        binding!!.tvDontHaveAccount.setOnClickListener {
            val intent = Intent(this, SignUpActivity::class.java)
            startActivity(intent)
        }
        binding!!.tvForgotPassword.setOnClickListener {
            val intent = Intent(this, ForgotPasswordActivity::class.java)
            startActivity(intent)
        }
        binding!!.logIn.setOnClickListener {
            val username = binding!!.etEmail.text.trim().toString()
            val password = binding!!.etPassword.text.trim().toString()
            signInUser(username, password)
        }




        binding!!.loginWithFacebook.setOnClickListener {

            if (AccessToken.getCurrentAccessToken() != null) {
                facebookIntegration()
            } else {
                facebookIntegration()
            }
        }


        loginWithGoogle()

        /* getting Fb button visibility status to show/hide fb button*/
        getSocialButtonStatus()

        loginWithSnapchat()
        TwitterLoginHelper.loginWithTwitter(this, binding?.loginWithTwitter,
            onLoginSuccess = {
                socailApi(
                    it["email"].toString(),
                    it["name"].toString(), "", it["socialId"].toString(), "twitter", ""
                )
            }
        )

        binding?.loginWithInstagram?.setOnClickListener {
            val dialog = InstagramLoginHelper.InstagramAuthenticationDialog(this,
                object : InstagramLoginHelper.InstagramAuthenticationListener {
                    override fun onTokenReceived(auth_token: String?) {
                        if (!TextUtils.isEmpty(auth_token)) {
                            InstagramLoginHelper.getUserDetailUsingToken(auth_token ?: "")?.let {
                                socailApi("", it["username"].toString(), "", it["id"].toString(), "instagram", "")
                            }
                        }
                    }
                })
            dialog.setCancelable(true);
            dialog.show();
        }
    }

    fun loginWithGoogle() {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()

        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
        val account = GoogleSignIn.getLastSignedInAccount(this)

        binding!!.loginWithGoogle.setOnClickListener {
            signIn()
        }

    }

    private fun signIn() {
        val signInIntent = mGoogleSignInClient.signInIntent
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }


    fun signInUser(email: String, password: String) {
        if (binding?.etEmail?.text.toString().trim().length == 0) {
            Utility.showCustomToast(Toast(this), "Please enter user name", this, true)
            return
        } else if (binding?.etPassword?.text.toString().trim().length == 0) {
            Utility.showCustomToast(Toast(this), "Please enter Password", this, true)
            return
        }
        val deviceName = getDeviceName()

        Utility.showProgressDialog(this)
        val retrofit = ApiClient.getClient()!!
        val apiServices = retrofit.create(RetrofitApi::class.java)

        val call = apiServices.logIn(
            "$email",
            "$password",
            "$deviceName",
            "${Prefs.getString(SharedPrefClass.device_token, "")}",
            "${Utility.getAndroidDeviceId(context)}",
            "${Utility.getAndroidAppVersion(this)}", "android"
        )
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>, response: Response<ResponseBody>
            ) {
                Utility.hideProgressDialog(this@SignInActivity)
                try {
                    val dataResponse = response.body()!!.string()
                    val jsonObject = JSONObject(dataResponse)
                    if (jsonObject.getString("status") == "true") {

                        val jsonRootObject = jsonObject.get("data") as JSONObject
                        for (key in iterate(jsonRootObject.keys())) {
                            Prefs.putString(key, (jsonObject.get("data") as JSONObject).get(key).toString())
                        }
                        val mixpanelAPI = MixpanelAnalytic.getInstance(this@SignInActivity)
                        mixpanelAPI.loginUser(
                            Prefs.getString(
                                SharedPrefClass.username,
                                ""
                            ), Prefs.getString(SharedPrefClass._id, ""),
                            Prefs.getString(SharedPrefClass.email, "")
                        )

                        if (Prefs.getString(
                                SharedPrefClass.redirect_screen,
                                ""
                            ) == "0"
                        ) {
                            val intent =
                                Intent(this@SignInActivity, MainActivity::class.java)
                            intent.flags =
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                            startActivity(intent)
                        } else if (Prefs.getString(
                                SharedPrefClass.redirect_screen,
                                ""
                            ) == "1"
                        ) {
                            val intent =
                                Intent(
                                    this@SignInActivity,
                                    ChooseUserNameActivity::class.java
                                )
                            startActivity(intent)
                            finish()
                        } else if (Prefs.getString(
                                SharedPrefClass.redirect_screen,
                                ""
                            ) == "2"
                        ) {
                            val intent =
                                Intent(
                                    this@SignInActivity,
                                    DateOfBirthActivity::class.java
                                )
                            startActivity(intent)
                            finish()
                        } else if (Prefs.getString(
                                SharedPrefClass.redirect_screen,
                                ""
                            ) == "3"
                        ) {
                            val intent =
                                Intent(this@SignInActivity, GuidlineActivity::class.java)
                            startActivity(intent)
                            finish()
                        } else if (Prefs.getString(
                                SharedPrefClass.redirect_screen,
                                ""
                            ) == "4"
                        ) {
                            val intent =
                                Intent(
                                    this@SignInActivity,
                                    USerIntrestActivityTwo::class.java
                                )
                            startActivity(intent)
                            finish()
                        } else if (Prefs.getString(
                                SharedPrefClass.redirect_screen,
                                ""
                            ) == "5"
                        ) {
                            val intent =
                                Intent(this@SignInActivity, AmbassadorsActivity::class.java)
                            startActivity(intent)
                            finish()
                        }

                    } else {
                        val msg = jsonObject.getString("message")
                        Utility.showCustomToast(Toast(context), "" + msg, this@SignInActivity, true)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(
                call: Call<ResponseBody>,
                t: Throwable
            ) {
                Utility.hideProgressDialog(this@SignInActivity)
                Log.e("login error", "" + t.message)
            }
        })
    }

    fun getDeviceName(): String? {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return if (model.lowercase(Locale.getDefault()).startsWith(manufacturer.lowercase(Locale.getDefault()))) {
            capitalize(model)
        } else {
            capitalize(manufacturer) + " " + model
        }
    }


    private fun capitalize(s: String?): String {
        if (s == null || s.length == 0) {
            return ""
        }
        val first = s[0]
        return if (Character.isUpperCase(first)) {
            s
        } else {
            Character.toUpperCase(first) + s.substring(1)
        }
    }

    // Wraps an iterator so it can be used in a for loop
    private fun <T> iterate(i: Iterator<T>): Iterable<T> {
        return Iterable<T> { i }
    }

    fun isValidEmail(target: CharSequence?): Boolean {
        return if (TextUtils.isEmpty(target)) {
            false
        } else {
            Patterns.EMAIL_ADDRESS.matcher(target).matches()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        //fb
        callbackManager.onActivityResult(requestCode, resultCode, data)
        //twitter
        TwitterLoginHelper.onTwitterAuthResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.getResult(ApiException::class.java)

            if (account != null) {
                val personName = account.displayName
                val personGivenName = account.givenName
                val personFamilyName = account.familyName
                val personEmail = account.email
                val personId = account.id
                val personPhoto = account.photoUrl
                Log.e("googleLogin", personName + " " + personEmail)
                socailApi(
                    personEmail.toString(),
                    personName.toString(), personPhoto.toString(), personId.toString(), "google",
                    personPhoto.toString()
                )
            }

        } catch (e: ApiException) {
            Log.e("googleLogin", "signInResult:failed code=" + e.statusCode)
        }
    }

    private fun facebookIntegration() {
        Log.i("facebookIntegration", "start login")
        // Set permissions
        LoginManager.getInstance().logInWithReadPermissions(this, listOf("email"))
        LoginManager.getInstance()
            .registerCallback(callbackManager as CallbackManager, object :
                FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    Log.i(
                        "facebookIntegration",
                        "${AccessToken.getCurrentAccessToken() == null} ??"
                    )
                    getFacebookData(loginResult.accessToken)
                }

                override fun onCancel() {
                    Log.i("facebookIntegration", "onCancel")
                }

                override fun onError(exception: FacebookException) {
                    Log.e("facebookIntegration", "onError " + exception.message)
                }
            })
    }

    private fun getFacebookData(`object`: AccessToken?): Bundle {
        var name: String? = ""
        var email: String? = ""
        var id: String? = ""
        val bundle = Bundle()
        bundle.putString(
            "fields",
            "id,name,email"
        )
        GraphRequest.newMeRequest(
            `object`
        ) { `object`, response ->
            try {
                name = `object`?.getString("name")
            } catch (e: Exception) {
                e.printStackTrace()
                name = ""
            }
            try {
                email = `object`?.getString("email")
            } catch (e: Exception) {
                e.printStackTrace()
                email = ""
            }
            try {
                id = `object`?.getString("id")
            } catch (e: Exception) {
                e.printStackTrace()
            }

            Log.e("fbIntegration", "name;  ${name!!}")
            Log.e("fbIntegration", "email;  ${email!!}")
            Log.e("fbIntegration", "id;  ${id!!}")

            val imageURL = URL("https://graph.facebook.com/$id/picture?type=large")
            Log.e("fbIntegration", "imageURL;  $imageURL")
            Glide.with(SignInActivity@ this).load(imageURL)
                .into(object : CustomTarget<Drawable?>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable?>?
                    ) {
                        val bitmap = (resource as BitmapDrawable).bitmap
                        Log.e("fbIntegration", bitmap.toString())
                        val filesDirectory = filesDir
                        val file = File(filesDirectory, "curios" + ".jpg")
                        try {
                            val out: OutputStream = FileOutputStream(file)
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                            out.flush()
                            out.close()
                        } catch (e: Exception) {
                            Log.e(javaClass.simpleName, "Error writing bitmap", e)
                        }
                        imageFile = file
                        Log.e("fbIntegration", "file;  " + file.length())
                        Log.e("fbIntegration", "file;  " + filesDirectory.length())
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        Toast.makeText(
                            this@SignInActivity,
                            "Failed to Download Image! Please try again later.",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                })
            socailApi(
                email.toString(),
                name.toString(), imageURL.toString(), id.toString(), "facebook",
                imageURL.toString()
            )
            Log.e(
                "socailApi",
                "email= $email, name=$name, imageURL=$imageURL"
            )
        }.apply {
            this.parameters = bundle
            executeAsync()
        }
        return bundle
    }

    internal fun socailApi(
        email: String, name: String,
        toString: String, socialId: String, socialLoginType: String, profileImage: String
    ) {
        val deviceName = getDeviceName()
        Utility.showProgressDialog(this);

        val retrofit = ApiClient.getClient()!!;
        val apiServices = retrofit.create(RetrofitApi::class.java)
        val call = apiServices.social_login(
            "$name",
            "$email",
            "$socialLoginType",
            "$socialId",
            "${
                Prefs.getString(
                    SharedPrefClass.device_token,
                    "60ed54b3ee8a0127b971ed32"
                )
            }",
            "$deviceName",
            "$profileImage",
            "${Utility.getAndroidDeviceId(context)}",
            "${Utility.getAndroidAppVersion(this)}", "android"
        )

        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                Utility.hideProgressDialog(this@SignInActivity)
                try {
                    val dataResponse = response.body()!!.string()
                    val jsonObject = JSONObject(dataResponse)
                    if (jsonObject.getString("status") == "true") {

                        val jsonRootObject: JSONObject = jsonObject.get("data") as JSONObject
                        for (key in iterate(jsonRootObject.keys())) {
                            Prefs.putString(key, (jsonObject.get("data") as JSONObject).get(key).toString())
                        }
                        if (Prefs.getString(
                                SharedPrefClass.redirect_screen,
                                ""
                            ) == "0"
                        ) {
                            val intent =
                                Intent(this@SignInActivity, MainActivity::class.java)
                            startActivity(intent)
                            finish()
                        } else if (Prefs.getString(
                                SharedPrefClass.redirect_screen,
                                ""
                            ) == "1"
                        ) {
                            val intent =
                                Intent(
                                    this@SignInActivity,
                                    ChooseUserNameActivity::class.java
                                )
                            startActivity(intent)
                            finish()
                        } else if (Prefs.getString(
                                SharedPrefClass.redirect_screen,
                                ""
                            ) == "2"
                        ) {
                            val intent =
                                Intent(
                                    this@SignInActivity,
                                    DateOfBirthActivity::class.java
                                )
                            startActivity(intent)
                            finish()
                        } else if (Prefs.getString(
                                SharedPrefClass.redirect_screen,
                                ""
                            ) == "3"
                        ) {
                            val intent =
                                Intent(this@SignInActivity, GuidlineActivity::class.java)
                            startActivity(intent)
                            finish()
                        } else if (Prefs.getString(
                                SharedPrefClass.redirect_screen,
                                ""
                            ) == "4"
                        ) {
                            val intent =
                                Intent(
                                    this@SignInActivity,
                                    USerIntrestActivityTwo::class.java
                                )
                            startActivity(intent)
                            finish()
                        } else if (Prefs.getString(
                                SharedPrefClass.redirect_screen,
                                ""
                            ) == "5"
                        ) {
                            val intent =
                                Intent(this@SignInActivity, AmbassadorsActivity::class.java)
                            startActivity(intent)
                            finish()
                        }
                    } else {
                        val msg = jsonObject.getString("message")
                        Utility.showCustomToast(Toast(context), "" + msg, this@SignInActivity, true)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()

                }
            }

            override fun onFailure(
                call: Call<ResponseBody>,
                t: Throwable
            ) {
                Utility.hideProgressDialog(this@SignInActivity);
                Log.e(
                    "login error",
                    t.message.toString()
                )
            }
        })
    }

    //getSocialButtonStatus
    private fun getSocialButtonStatus() {
        Utility.showProgressDialog(this)

        ApiClient.getClient()?.create(RetrofitApi::class.java)?.getSocialButtonStatus()
            ?.enqueue(object : Callback<SocialButtonStatusResponse?> {
                override fun onResponse(
                    call: Call<SocialButtonStatusResponse?>,
                    response: Response<SocialButtonStatusResponse?>
                ) {
                    Utility.hideProgressDialog(this@SignInActivity)

                    try {
                        val img_social_button = response.body()
                        if (img_social_button?.status == true) {
                            // update UI here base on response data
                            updateUiFbButton(img_social_button?.socialButton?.fbBtn)
                        } else {
                            updateUiFbButton(0)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<SocialButtonStatusResponse?>, t: Throwable) {
                    Utility.hideProgressDialog(this@SignInActivity)
                }
            })
    }

    private fun updateUiFbButton(isVisible: Int?) {
        if (isVisible == 1) {
            binding?.loginWithFacebook?.visibility = View.VISIBLE
        } else {
            binding?.loginWithFacebook?.visibility = View.GONE
        }
    }

    private fun loginWithSnapchat() {
        val snapLogin: SnapLogin = SnapLoginProvider.get(this)
        binding?.loginWithSnapchat?.setOnClickListener {
            snapLogin.startTokenGrant(object : LoginResultCallback {
                override fun onStart() {
                    Log.i("snaplogin", "startTokenGrant = onStart")
                }

                override fun onSuccess(newAccessToken: String) {
                    Log.i("snaplogin", "startTokenGrant = onSuccess")
                }

                override fun onFailure(exception: LoginException) {
                    Log.i("snaplogin", "startTokenGrant = onFailure ${exception.message}")
                }
            })
        }


        snapLogin.addLoginStateCallback(object : LoginStateCallback {
            override fun onStart() {}

            override fun onSuccess(token: String) {
                Log.i("snaplogin", "onSuccess")
                // Login is successful
                // Now, we know the user is logged in, we can fetch the user data
                if (snapLogin.isUserLoggedIn()) {
                    val bitmojiQuery = BitmojiQuery.newBuilder().withAvatarId().withTwoDAvatarUrl().build()
                    // Create a data query with the outlined information
                    val userDataQuery = UserDataQuery.newBuilder()
                        .withDisplayName()
                        .withExternalId()
                        .withIdToken()
                        .withBitmoji(bitmojiQuery)
                        .build()
                    snapLogin.fetchUserData(userDataQuery, object : UserDataResultCallback {
                        override fun onSuccess(userDataResponse: UserDataResult) {
                            Log.i("snaplogin", "UserDataResult  onSuccess ")
                            if (userDataResponse.data != null) {
                                val user: MeData? = userDataResponse.data?.meData

                                Log.i("Snapchat name", user?.displayName.toString())
                                val bitmoji: BitmojiData? = user?.bitmojiData
                                Log.i("Snapchat image", bitmoji?.twoDAvatarUrl.toString())

                                Log.i("Snapchat id", user?.externalId.toString())

                                socailApi(
                                    "",
                                    user?.displayName.toString(), "",
                                    user?.externalId.toString(), "snapchat", ""
                                )
                            }
                            // Successfully fetched user data

                        }

                        override fun onFailure(exception: UserDataException) {
                            Log.i("snaplogin", "UserDataResult  onFailure = ${exception.message}")

                            // We had an issue fetching user data.
                            Utility.showCustomToast(Toast(this@SignInActivity), "Snapchat User Data Failed", this@SignInActivity, true)
                        }
                    })
                }
            }

            override fun onFailure(exception: LoginException) {
                Log.i("snaplogin", "onFailure = ${exception.message}")
                // We had an issue authorizing the user, we can take an action suitable for the app.
                Utility.showCustomToast(Toast(this@SignInActivity), "Snapchat Login Failed", this@SignInActivity, true)
            }

            override fun onLogout() {
            }
        })
    }
}
