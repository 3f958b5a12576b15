/*
 * Runs the profile settings screen. On creation it wires every row and toggle, fetches the user's
 * settings from the server to set the three toggles, and shows the app version. Each toggle click
 * sends all three toggle values together. A server confirmation copies them into the prefs, and
 * any failure resets the toggles from those prefs. Logout and account deletion call the server,
 * clear the stored auth token and restart at onboarding. The other rows share a deep link, open
 * the store, web pages, a FAQ sheet or a feedback email, or reopen MainActivity with a flag
 * telling it which fragment to show.
 */
package com.solteren.app.activity

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.app.curiosapp.retrofit.ApiClient
import com.app.curiosapp.retrofit.RetrofitApi
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.MainActivity
import com.solteren.app.R
import com.solteren.app.databinding.DialogFaqBinding
import com.solteren.app.databinding.FragmentProfileSettingBinding
import com.solteren.app.dialog.BlackScreenDialog
import com.solteren.app.dialog.DialogAlert2Button
import com.solteren.app.models.ProfileData
import com.solteren.app.utility.DeepLink
import com.solteren.app.utility.MixpanelAnalytic
import com.solteren.app.utility.ScreenMetricsCompat
import com.solteren.app.utility.SharedPrefClass
import com.solteren.app.utility.Utility

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileSettingActivity : AppCompatActivity() {
    /**
     * Null until onCreate sets it; the later `!!` uses, including those in network callbacks, rely
     * on onCreate having run first.
     */
    var binding: FragmentProfileSettingBinding? = null
    /**
     * Holds 1 when the push toggle is checked and 0 otherwise; it is sent and stored as the string
     * "1" or "0".
     */
    var isPushEnable = 0
    /**
     * Same 1/0 convention as isPushEnable, for the message toggle.
     */
    var ismessageEnable = 0
    var isProfileEnable = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.fragment_profile_setting
        )
        // Runs on every onCreate, so a recreated activity records the "setting" event again.
        MixpanelAnalytic.getInstance(this@ProfileSettingActivity).trackEvent("setting")
        binding!!.imgBack.setOnClickListener(View.OnClickListener { v: View? -> onBackPressed() })
        // Builds a profile deep link from the stored user id, which is the empty string if no id
        // was ever saved, and hands it to the share helper.
        binding!!.llshareapp.setOnClickListener(View.OnClickListener { view: View? ->
            val userId = Prefs.getString(SharedPrefClass._id, "")
            val url = DeepLink.makeProfilePayloadUrl(userId)
            Utility.shareApp(this@ProfileSettingActivity, DeepLink.deepLink(url))
        })
        binding!!.llratAs.setOnClickListener(View.OnClickListener { view: View? -> ratAs() })
        binding!!.llgettingStartedGuid.setOnClickListener(View.OnClickListener { view: View? ->
            val uri = Uri.parse("https://sample-app.example/getting-started-guide/")
            val intent = Intent(Intent.ACTION_VIEW, uri)

            startActivity(intent)
        })
        // The private-profile dialog appears only when the toggle has just been turned on.
        // updateApiCall runs in both directions, so turning private off also sends an update.
        binding!!.tglPrivateProfile.setOnClickListener(View.OnClickListener { view: View? ->
            if (binding?.tglPrivateProfile?.isChecked() == true) {
                wantToPrivatewDialogShow()
            }
            updateApiCall()
        })
        // The push and message toggles each resend all three settings, not just the one that
        // changed.
        binding!!.togelPush.setOnClickListener(View.OnClickListener { v: View? -> updateApiCall() })
        binding!!.toggleMessage.setOnClickListener(View.OnClickListener { view: View? ->
            updateApiCall()
        })
        binding!!.lldeleteAccount.setOnClickListener(View.OnClickListener { v: View? ->
            showDeleteAccount()
        })
        binding!!.llLogoutAccount.setOnClickListener(View.OnClickListener { view: View? ->
            logoutAccount()
        })
        binding!!.llfaqs.setOnClickListener(View.OnClickListener { view: View? -> showFaqDialog() })
        binding?.llFeedback?.setOnClickListener(View.OnClickListener { v: View? -> sendFeedback() })
        // These three rows differ only in the boolean extra name, which MainActivity reads to pick
        // the fragment to show.
        binding?.llMyRecordedRoom?.setOnClickListener(View.OnClickListener { view: View? ->
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("goToUserRecordedRoomFragment", true)
            startActivity(intent)
        })
        binding?.llMyPodcast?.setOnClickListener(View.OnClickListener { view: View? ->
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("goToUserPodcastFragment", true)
            startActivity(intent)
        })
        binding?.llScheduleRoom?.setOnClickListener(View.OnClickListener { view: View? ->
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("goToUserUpcomingRoomsFragment", true)
            startActivity(intent)
        })
        // The toggles keep their layout defaults until this response arrives and overwrites them.
        getProfile()
        setAppVersion()
    }

    /**
     * Tries the store app's market: scheme first. If no activity handles it, startActivity throws
     * ActivityNotFoundException and the web store page is opened instead.
     */
    private fun ratAs() {
        val uri = Uri.parse("market://details?id=" + packageName)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // NO_HISTORY keeps the store screen off the back stack. MULTIPLE_TASK with NEW_DOCUMENT
        // opens it as a separate task, so leaving it comes back here.
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        )
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    /**
     * Reads the toggles after the click has already flipped them. Example: push on, message off,
     * private on sends message "0", push "1", visible "false".
     */
    private fun updateApiCall() {
        isPushEnable = if (binding!!.togelPush.isChecked) 1 else 0
        isProfileEnable = !binding!!.tglPrivateProfile.isChecked
        ismessageEnable = if (binding!!.toggleMessage.isChecked) 1 else 0

        updateProfileSettings(
            ismessageEnable.toString(),
            isPushEnable.toString(),
            isProfileEnable.toString()
        )
    }

    private fun wantToPrivatewDialogShow() {
        BlackScreenDialog(
            this,
            resources.getString(R.string.want_private),
            resources.getString(R.string.private_msg)
        )
            .show()
    }

    /**
     * messageEnabled and isPushnotificationEnable carry "1" or "0"; isProfileVisible carries
     * "true" or "false". The same forms are written to the prefs.
     */
    private fun updateProfileSettings(
        messageEnabled: String,
        isPushnotificationEnable:String,
        isProfileVisible: String
    ) {
        val retrofit = ApiClient.getClient()
        // If getClient returns null, api is null and the whole request is skipped. Nothing is
        // restored and no message is shown, so the toggles stay as the user left them.
        val api = retrofit?.create(RetrofitApi::class.java)
        api?.updateUserSettings(
            Prefs.getString(SharedPrefClass._id, ""),
            messageEnabled,
            isPushnotificationEnable,
            isProfileVisible
        )
            ?.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    try {
                        // A missing body becomes "{}". Reading "status" from that throws, so the
                        // catch runs, which restores the toggles from the prefs and tells the user.
                        val response = response.body()?.string() ?: "{}"
                        val jsonObject = JSONObject(response)
                        // The status is compared as the string "true"; any other value takes the
                        // else branch.
                        if (jsonObject.getString("status") == "true") {
                            // The prefs are written here only after the server accepts the change. They
                            // hold the last confirmed values, which the else branch uses to
                            // restore the toggles.
                            Prefs.putString(SharedPrefClass.is_profile_visible, isProfileVisible)
                            Prefs.putString(
                                SharedPrefClass.is_pushnotification_enable,
                                isPushnotificationEnable
                            )
                            Prefs.putString(
                                SharedPrefClass.message_enabled,
                                messageEnabled
                            )
                        } else {
                            // If the error reply has no "message" key, getString throws. The catch
                            // then restores the toggles with the generic text instead.
                            restoreSavedToggles(jsonObject.getString("message"))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        restoreSavedToggles("Settings could not be saved")
                    }
                }

                // On a network failure the toggles go back to the last confirmed values held in
                // the prefs, and the user is told.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    restoreSavedToggles("Settings could not be saved")
                }
            })
    }

    // Sets every toggle back to the last confirmed values held in the prefs, then shows the
    // message.
    private fun restoreSavedToggles(message: String) {
        // A key that was never stored reads as "0", so the message toggle turns off.
        if (Prefs.getString(SharedPrefClass.message_enabled,"0") == "1") {
            binding!!.toggleMessage.isChecked = true
            ismessageEnable = 1
        } else {
            binding!!.toggleMessage.isChecked = false
            ismessageEnable = 0
        }
        // Visibility is stored as "true"/"false", unlike the 1/0 keys. A missing key counts as
        // visible, which leaves the private toggle unchecked.
        if (Prefs.getString(
                SharedPrefClass.is_profile_visible,
                "true"
            ) == "true"
        ) {
            binding!!.tglPrivateProfile.isChecked = false
            isProfileEnable = false
        } else {
            binding!!.tglPrivateProfile.isChecked = true
            isProfileEnable = true
        }
        // A missing push key reads as "0", so the push toggle turns off.
        if (Prefs.getString(
                SharedPrefClass.is_pushnotification_enable,
                "0"
            ) == "1"
        ) {
            binding!!.togelPush.isChecked = true
            isPushEnable = 1
        } else {
            binding!!.togelPush.isChecked = false
            isPushEnable = 0
        }
        Utility.showCustomToast(
            Toast(this@ProfileSettingActivity),
            message,
            this@ProfileSettingActivity,
            true
        )
    }

    private fun StringToRequestBody(input: String): RequestBody {
        return RequestBody.create("multipart/form-data".toMediaTypeOrNull(), input)
    }

    /**
     * Any response whose body parses as JSON logs the user out locally, whatever its status field
     * says. A null body throws inside the try, so the catch leaves the session untouched.
     */
    private fun logoutAccount() {
        Utility.showProgressDialog(this@ProfileSettingActivity)

        val retrofit = ApiClient.getClient()
        val profile = retrofit!!.create(RetrofitApi::class.java).logout(Prefs.getString(SharedPrefClass._id, ""))

        profile!!.enqueue(object : Callback<ResponseBody?> {
            // On a network failure the progress dialog closes and the error is only logged; the
            // user stays on this screen, still logged in.
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                Utility.hideProgressDialog(this@ProfileSettingActivity)
                Log.e("logout error", "" + t.message)
            }

            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                Utility.hideProgressDialog(this@ProfileSettingActivity)
                try {
                    val response = response.body()!!.string()
                    val jsonObject = JSONObject(response)
                    // Sets redirect_screen to the same value deleteAccount writes after a
                    // successful deletion.
                    Prefs.putString(SharedPrefClass.redirect_screen, "-23")
                    Prefs.putString(SharedPrefClass.auth_token, "")

                    MixpanelAnalytic.getInstance(this@ProfileSettingActivity).logout()
                    val intent = Intent(this@ProfileSettingActivity, OnBoardingActivity::class.java)
                    // CLEAR_TASK with NEW_TASK makes onboarding the only activity in a fresh task,
                    // so Back cannot return to this screen; finish() ends this activity too.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    finish()

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * The local session is cleared only when the server replies with status "true". Any other
     * status shows the server's message and leaves the user signed in.
     */
    private fun deleteAccount() {
        Utility.showProgressDialog(this@ProfileSettingActivity)

        val retrofit = ApiClient.getClient()
        val profile = retrofit!!.create(RetrofitApi::class.java).deleteAccount(Prefs.getString(SharedPrefClass._id, ""))

        profile!!.enqueue(object : Callback<ResponseBody?> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                Utility.hideProgressDialog(this@ProfileSettingActivity)
                Log.e("deleteAccount error", "" + t.message)
            }

            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                // The progress dialog is hidden before parsing, so it closes even if reading or
                // parsing the body throws.
                Utility.hideProgressDialog(this@ProfileSettingActivity)
                try {
                    val response = response.body()!!.string()
                    val jsonObject = JSONObject(response)
                    if (jsonObject.getString("status") == "true") {
                        val message = jsonObject.getString("message")
                        // The success toast is shown before onboarding starts.
                        Utility.showCustomToast(
                            Toast(this@ProfileSettingActivity),
                            message,
                            this@ProfileSettingActivity,
                            false
                        )
                        Prefs.putString(SharedPrefClass.redirect_screen, "-23")
                        Prefs.putString(SharedPrefClass.auth_token, "")
                        MixpanelAnalytic.getInstance(this@ProfileSettingActivity).logout()
                        val intent = Intent(this@ProfileSettingActivity, OnBoardingActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                        finish()
                    } else {
                        val message = jsonObject.getString("message")
                        Utility.showCustomToast(
                            Toast(this@ProfileSettingActivity),
                            message,
                            this@ProfileSettingActivity,
                            true
                        )
                    }
                } catch (e: java.lang.Exception) {
                    Log.e("deleteAccount",e.message.toString())
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Sends the stored user id as both arguments. On success it sets the toggles and the mirror
     * fields, then writes the prefs that restoreSavedToggles later falls back to.
     */
    private fun getProfile() {
        Utility.showProgressDialog(this@ProfileSettingActivity)
        val retrofit = ApiClient.getClient()
        val profile = retrofit!!.create(
            RetrofitApi::class.java
        ).get_porfile(
            Prefs.getString(SharedPrefClass._id, ""),
            Prefs.getString(SharedPrefClass._id, "")
        )
        profile!!.enqueue(object : Callback<ResponseBody?> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                Utility.hideProgressDialog(this@ProfileSettingActivity)
                Log.e("getPorfile error", "" + t.message)
            }

            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                try {
                    val response = response.body()!!.string()
                    val jsonObject = JSONObject(response)
                    if (jsonObject.getString("status") == "true") {
                        val gson = Gson()
                        val data = gson.fromJson(jsonObject.toString(), ProfileData::class.java)
                        // Compared through its string form, so any value whose string is not "1"
                        // turns the message toggle off.
                        if (data.data!!.message_enabled.toString() == "1") {
                            binding!!.toggleMessage.isChecked = true
                            ismessageEnable = 1
                        } else {
                            binding!!.toggleMessage.isChecked = false
                            ismessageEnable = 0
                        }
                        // Used as a Boolean: a visible profile means the private toggle is
                        // unchecked.
                        if (data.data!!.is_profile_visible) {
                            binding!!.tglPrivateProfile.isChecked = false
                            isProfileEnable = false
                        } else {
                            binding!!.tglPrivateProfile.isChecked = true
                            isProfileEnable = true
                        }
                        if (data.data!!.is_pushnotification_enable.toString() == "1") {
                            binding!!.togelPush.isChecked = true
                            isPushEnable = 1
                        } else {
                            binding!!.togelPush.isChecked = false
                            isPushEnable = 0
                        }
                        // Writes the same string forms updateProfileSettings stores: "1"/"0" here
                        // and for push, and Boolean toString "true"/"false" for visibility.
                        // restoreSavedToggles reads these back.
                        Prefs.putString(SharedPrefClass.message_enabled, ismessageEnable.toString())
                        Prefs.putString(
                            SharedPrefClass.is_profile_visible,
                            data.data!!.is_profile_visible.toString()
                        )
                        Prefs.putString(
                            SharedPrefClass.is_pushnotification_enable,
                            isPushEnable.toString()
                        )
                    } else {
                        val message = jsonObject.getString("message")
                        Utility.showCustomToast(
                            Toast(this@ProfileSettingActivity),
                            message,
                            this@ProfileSettingActivity,
                            true
                        )
                    }
                    // The progress dialog is hidden on both status branches; the catch and
                    // onFailure hide it on the error paths.
                    Utility.hideProgressDialog(this@ProfileSettingActivity)
                } catch (e: Exception) {
                    Utility.hideProgressDialog(this@ProfileSettingActivity)
                    Log.e("getPorfile",e.message.toString())
                    e.printStackTrace()
                }
            }
        })
    }

    private fun showFaqDialog() {
        val dialog = Dialog(this)
        // This local binding shadows the activity's binding field, so inside this method `binding`
        // means the FAQ sheet's views.
        var binding =
            (DataBindingUtil.inflate(LayoutInflater.from(dialog.context), R.layout.dialog_faq, null, false) as DialogFaqBinding)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        // Back and outside touches do not close the sheet; only its buttons do.
        dialog.setCancelable(false)

        // Dim, background, gravity and width are all set on the window before show(), giving a
        // dimmed full-width sheet at the bottom.
        val lp = dialog.window?.attributes
        lp?.dimAmount = 0.5f
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Set gravity to the bottom
        dialog.window?.attributes?.gravity = Gravity.BOTTOM

        // Set width to match the parent
        dialog.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT

        // Buttons 1 and 2 open the same FAQ page.
        binding.btnButton1.setOnClickListener {
            Utility.openBrowserIntent(this@ProfileSettingActivity, "https://sample-app.example/faq/")
            dialog.dismiss()
        }
        binding.btnButton2.setOnClickListener {
            Utility.openBrowserIntent(this@ProfileSettingActivity, "https://sample-app.example/faq/")
            dialog.dismiss()
        }
        binding.btnButton3.setOnClickListener {
            Utility.openBrowserIntent(this@ProfileSettingActivity, "https://sample-app.example/terms/")
            dialog.dismiss()
        }
        binding.btnButton4.setOnClickListener {
            Utility.openBrowserIntent(
                this@ProfileSettingActivity,
                "https://sample-app.example/privacy-policy/"
            )
            dialog.dismiss()
        }
        binding.btnButton5.setOnClickListener {
            // Opens a mailto: URI with empty subject and body, and closes the sheet.
            val emailIntent = Intent(Intent.ACTION_VIEW, Uri.parse("mailto:info@sample-app.example?subject=&body="))
            startActivity(emailIntent)
            dialog.dismiss()
        }
        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * The left button confirms deletion and the right button only closes the dialog.
     */
    private fun showDeleteAccount() {
        val dialogAlert2Button = DialogAlert2Button(
            this,
            resources.getString(R.string.app_name),
            resources.getString(R.string.delete_account_msg),
            listener = object : DialogAlert2Button.DialogClickListener {
                override fun onClickLeftButton(dialog: Dialog, v: View) {
                    // deleteAccount starts its request and progress dialog before this
                    // confirmation dialog is dismissed.
                    deleteAccount()
                    dialog.dismiss()
                }

                override fun onClickRightButton(dialog: Dialog, v: View) {
                    dialog.dismiss()
                }
            })
        dialogAlert2Button.show()
    }

    /**
     * Fills the version label from the installed package's versionName through a formatted string
     * resource. If the lookup fails, the label keeps its layout text.
     */
    private fun setAppVersion() {
        try {
            val info: PackageInfo = packageManager.getPackageInfo(packageName, 0)
            val appVersion = info.versionName
            val tvAppVersion = binding?.tvAppVersion
            tvAppVersion?.text = resources.getString(R.string.app_version, appVersion)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a plain-text report of device, app and user details and puts it in the body of a
     * feedback email. A prompt line follows the report for the user's own text.
     */
    private fun sendFeedback() {
        val screenSize = ScreenMetricsCompat.getScreenSize(this@ProfileSettingActivity)
        val ratio = 160f
        // Density scale times 160 gives approximate dpi; for example, a scale of 2.75 reports
        // 440.0 dpi.
        val density = this@ProfileSettingActivity.resources.displayMetrics.density * ratio

        val orientationStr =
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) "Portrait" else "Landscape"
        val emptyLine = "----------------------------------------------"

        val infoBuilder = StringBuilder().apply{
            append("#Device Info#").append("\n")
            append("OS API Level: ${Build.VERSION.SDK_INT}").append("\n")
            append("OS Release Version: ${Build.VERSION.RELEASE} ").append("\n")
            append("Device: ${Build.DEVICE}").append("\n")
            append("Model (and Product): ${Build.MODEL} (${Build.PRODUCT})").append("\n")
            append("Manufacturer: ${Build.MANUFACTURER}").append("\n")
            append("Orientation: $orientationStr").append("\n")
            append("Density: $density dpi").append("\n")
            append("Screen size: ${screenSize.width}x${screenSize.height}").append("\n")

            append(emptyLine).append("\n")
            append("#App Info#").append("\n")
            try {
                val info = packageManager.getPackageInfo(packageName, 0)
                // From API 28 (P) the long version code is used; below that the older int
                // versionCode. If the lookup fails, the version line is left out, but the newline
                // below is still added.
                append("Version: ${if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) "${info.versionName} (${info.longVersionCode})" else "${info.versionName} (${info.versionCode})"}")
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            // The base URL and build type are fixed text, not values read from the build.
            append("\n").append("BASE_URL: https://api.sample-app.example/").append("\n").append("Build Type: release").append("\n")
            append(emptyLine).append("\n")
            append("#User Info#").append("\n")
            // The stored user id goes into the report; it is empty when none is saved.
            append("UserId: ${Prefs.getString(SharedPrefClass._id, "")}").append("\n")
            append(emptyLine).append("\n")
        }

        val textToCopy = StringBuilder().apply {
            append(infoBuilder.toString())
            append("\n")
            append("\n")
            append("Your feedback and queries:").append("\n")
        }
        // The full report, including the user id, is written to the log at info level.
        Log.i("Feedback and queries", "$textToCopy")
        // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps; the recipient
        // comes from EXTRA_EMAIL.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf("info@sample-app.example"))
            putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.feedback))
            putExtra(Intent.EXTRA_TEXT, textToCopy.toString())
            data = Uri.parse("mailto:")
        }
        try {
            startActivity(intent)
        }catch (ex: ActivityNotFoundException) {
            Utility.showCustomToast(
                Toast(this),
                "There is no application that support this action",
                this,
                true
            )
        }
    }
}
