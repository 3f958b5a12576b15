/*
 * Lets the signed-in user edit their profile: it loads the profile from the server, fills the text
 * fields, the image strip and the interest tags, and sends edits back as one multipart request.
 * When that save succeeds the screen closes. It also manages photos and a voice memo. A photo is
 * picked or captured, cropped and uploaded; an existing one can be made the profile image or
 * deleted. The voice memo is recorded by another activity into a fixed file path and played back
 * here with a one-second timer. State shared across methods includes imageList, which the adapter
 * also holds, the player and timer pair, filePath, and the comma-joined interest ids. Actions that
 * need a permission stop at a dialog and resume in onRequestPermissionsResult, and results from
 * other activities are dispatched by request code in onActivityResult.
 */
package com.solteren.app.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.app.curiosapp.retrofit.ApiClient
import com.app.curiosapp.retrofit.RetrofitApi
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import com.solteren.app.R
import com.solteren.app.adaptor.ImageLoadAdapter
import com.solteren.app.component.TagView
import com.solteren.app.databinding.ActivityEditProfileBinding
import com.solteren.app.dialog.BlackScreenDialog
import com.solteren.app.dialog.DialogAlert2Button
import com.solteren.app.dialog.DialogPermission
import com.solteren.app.models.ImageModel
import com.solteren.app.models.IntrestModel
import com.solteren.app.models.ProfileModel
import com.solteren.app.models.UserInterest
import com.solteren.app.utility.ImageHelper
import com.solteren.app.utility.MixpanelAnalytic
import com.solteren.app.utility.SharedPrefClass
import com.solteren.app.utility.Utility
import com.solteren.app.utility.WrapContentLinearLayoutManager

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the image adapter's ItemClickListener, so taps, add, set-as-profile and delete requests
 * from the image strip come back into this activity's methods.
 */
class EditProfileActivity : AppCompatActivity(), ImageLoadAdapter.ItemClickListener {
    /**
     * Set in onCreate by setContentView and dereferenced with !! almost everywhere afterwards, so
     * no view code may run before onCreate assigns it.
     */
    var binding: ActivityEditProfileBinding? = null
    lateinit var context: Context
    /**
     * Holds the last successful getProfile response; its profile_url and user_interest are read
     * again after parsing.
     */
    var profileModal: ProfileModel? = null
    /**
     * This same ArrayList instance is handed to the adapter in initProfileRv, so additions and
     * removals here are what the strip shows once the adapter is notified.
     */
    private var imageList = ArrayList<ImageModel>()
    lateinit var imageAdapter: ImageLoadAdapter
    /**
     * Launches gallery and camera pickers and exposes photoURI, which onActivityResult reads back
     * for request code 112.
     */
    private lateinit var imageHelper: ImageHelper

    //For Audio
    private lateinit var filePath: String
    /**
     * Ticks once a second during playback; null whenever no timer is scheduled, which stopTimer
     * relies on.
     */
    private var timer: Timer? = null
    /**
     * Created lazily on the first play and set back to null on release, so null means the next
     * play must prepare the file again.
     */
    private var player: MediaPlayer? = null
    /**
     * Seconds counted by updateTimer while audio is playing; reset to 0 on preparation, on
     * completion and on release.
     */
    private var playerSecondsElapsed = 0
    /**
     * Must equal the literal 100 passed to startActivityForResult in recordAudioBottomSheet, or
     * the recording result falls through to handleCrop. It shares its value with
     * CAMERA_PERMISSION_CODE, but activity results and permission results arrive through separate
     * callbacks.
     */
    private val REQUEST_RECORD_AUDIO = 100

    // tag view interest
    internal val REQUEST_INTREST_CODE = 105
    /**
     * Comma-joined ids of the current interests, rebuilt by intTagView and initTagView2 and sent
     * as user_intrest on save; for example, ids a and b become "a,b".
     */
    private var intrest_id = ""
    /**
     * Comma-joined titles matching intrest_id in the same order; empty until a tag list is built.
     */
    var intrest_item = ""

    companion object {
        /**
         * Appended to the external storage root by saveImage to form the folder the PNG files go
         * into.
         */
        private const val IMAGE_DIRECTORY = "/nalhdaf"
        /**
         * Permission request codes, each distinct, so onRequestPermissionsResult can tell which
         * blocked action to resume.
         */
        private const val CAMERA_PERMISSION_CODE = 100
        private const val STORAGE_PERMISSION_CODE = 101
        private const val AUDIO_PERMISSION_CODE = 102
    }

    /**
     * The order matters: imageHelper and binding must exist before any listener fires, filePath
     * must be set before its existence check, and initProfileRv must create the adapter before
     * getProfile's reply tries to update it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imageHelper = ImageHelper(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile)
        context = this@EditProfileActivity
        // The recorder writes to this fixed file, and whether the file exists decides which audio
        // views are shown and whether a voice part is uploaded.
        filePath = Utility.getAppSpecificAlbumStorageDir(this@EditProfileActivity)
            .path + "/recorded_audio_save.wav"
        initProfileRv()
        binding!!.imgBack.setOnClickListener {
            onBackPressed()
        }
        binding!!.tvChangePassword.setOnClickListener {
            startActivity(Intent(context, ChangePasswordActivity::class.java))
        }
        // A single button toggles playback: pause while the player reports playing, otherwise
        // start or resume.
        binding!!.playView.setOnClickListener {
            if (player?.isPlaying == true) {
                pausePlaying()
            } else {
                startPlaying()
            }
        }
        // The recorder opens only when microphone and storage permissions are already granted;
        // otherwise the permission dialog path opens it after a grant.
        binding!!.tvAddYourAudio.setOnClickListener {
            if (checkRecordAudiPermission()) {
                recordAudioBottomSheet()
            }
        }

        // Exactly one of the add-audio prompt and the playback row is visible, chosen by whether a
        // recording is on disk.
        if (File(filePath).exists()) {
            binding!!.tvAddYourAudio.visibility = View.GONE
            binding!!.llaudioPlay.visibility = View.VISIBLE
        } else {
            binding!!.tvAddYourAudio.visibility = View.VISIBLE
            binding!!.llaudioPlay.visibility = View.GONE
        }
        binding!!.imgClearAudio.setOnClickListener {
            // Releasing first stops playback and the timer before the file under the player is
            // removed.
            releasePlayer()
            val file = File(filePath)
            if (file.exists()) {
                // Sends the save with isVoiceRemove "1" and no voice part before deleting locally.
                // The request is asynchronous, so the local delete happens whatever the server
                // replies, and a successful save closes the screen.
                updateProfilr2(null, "1")
                file.delete()
                // Rechecks after delete so the views match whether the file was really removed.
                if (file.exists()) {
                    binding!!.tvAddYourAudio.visibility = View.GONE
                    binding!!.llaudioPlay.visibility = View.VISIBLE
                } else {
                    binding!!.tvAddYourAudio.visibility = View.VISIBLE
                    binding!!.llaudioPlay.visibility = View.GONE
                }
            }
        }
        // A recording on disk is re-sent with every save, with isVoiceRemove "0"; without one, an
        // empty placeholder part is sent instead.
        binding!!.tvUpdateProfile.setOnClickListener {
            val file = File(filePath)
            if (file.exists()) {
                updateProfilr2(file, "0")
            } else {
                updateProfilr2(null, "0")
            }
        }
        binding?.tvBio?.setOnClickListener {
            binding?.etBio?.requestFocus()
        }
        // The form is filled asynchronously, so anything typed before the reply arrives is
        // overwritten by the server values.
        getProfile()

    }

    /**
     * Returns true when the camera is already granted. Otherwise it shows an explanation dialog
     * and returns false, the caller stops, and a grant later resumes the capture through
     * CAMERA_PERMISSION_CODE.
     */
    private fun checkCameraPermission(): Boolean {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) === PackageManager.PERMISSION_DENIED
        ) {
            val dialogPermission = DialogPermission(
                this,
                resources.getString(R.string.msg_camera),
                R.drawable.camera_icon,
                object : DialogPermission.DialogClickListener {
                    // The left button takes no action in this listener.
                    override fun onClickLeftButton(dialog: Dialog, v: View) {
                    }

                    // Only the right button triggers the system permission prompt.
                    override fun onClickRightButton(dialog: Dialog, v: View) {
                        requestPermissions(
                            arrayOf(Manifest.permission.CAMERA),
                            CAMERA_PERMISSION_CODE
                        )
                    }
                })
            dialogPermission.show()
            return false
        }
        return true
    }

    /**
     * Same pattern as the camera check but for storage; it gates addImage, and a grant reopens the
     * picture dialog.
     */
    private fun checkStoragePermission(): Boolean {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) === PackageManager.PERMISSION_DENIED
        ) {
            val dialogPermission = DialogPermission(
                this,
                resources.getString(R.string.msg_storage),
                R.drawable.ic_baseline_folder_24,
                object : DialogPermission.DialogClickListener {
                    override fun onClickLeftButton(dialog: Dialog, v: View) {
                    }

                    override fun onClickRightButton(dialog: Dialog, v: View) {
                        requestPermissions(
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            STORAGE_PERMISSION_CODE
                        )
                    }
                })
            dialogPermission.show()
            return false
        }
        return true
    }

    private fun checkRecordAudiPermission(): Boolean {
        // Both microphone and storage are required; if either is denied, both are requested
        // together in one prompt.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            ) === PackageManager.PERMISSION_DENIED || ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) === PackageManager.PERMISSION_DENIED
        ) {
            val dialogPermission = DialogPermission(
                this,
                resources.getString(R.string.msg_record_profile),
                R.drawable.mic_icon,
                object : DialogPermission.DialogClickListener {
                    override fun onClickLeftButton(dialog: Dialog, v: View) {
                    }

                    override fun onClickRightButton(dialog: Dialog, v: View) {
                        requestPermissions(
                            arrayOf(
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ),
                            AUDIO_PERMISSION_CODE
                        )
                    }
                })
            dialogPermission.show()
            return false
        }
        return true
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Each branch re-runs the action that its permission check interrupted, or shows the
     * denied-permission dialog.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            CAMERA_PERMISSION_CODE -> {

                // Only the first result is read because this request asked for a single
                // permission.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    imageHelper.takePictureFromCamera(this)
                } else {
                    Utility.showDeniedPermissionDialog(this)
                }
                return
            }
            STORAGE_PERMISSION_CODE -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showPictureDialog()
                } else {
                    Utility.showDeniedPermissionDialog(this)
                }
                return
            }
            AUDIO_PERMISSION_CODE -> {
                // The audio request asked for two permissions, and any denial counts as failure;
                // for example, [GRANTED, DENIED] leads to the denied dialog.
                var allPermissionsGranted = true
                for (permission in grantResults) {
                    if (permission == PackageManager.PERMISSION_DENIED) {
                        allPermissionsGranted = false
                    }
                }
                if (allPermissionsGranted) {
                    recordAudioBottomSheet()
                } else {
                    Utility.showDeniedPermissionDialog(this)
                }
                return
            }
        }
    }

    /**
     * Uploads a multipart image as the profile image for the stored user id. On status "true" it
     * shows the under-review dialog and reloads the profile, so the new image appears from the
     * server's lists.
     */
    private fun updateProfileImage(image: MultipartBody.Part) {
        Utility.showProgressDialog(this)
        val retrofit = ApiClient.client
        val apiInterface: RetrofitApi = retrofit!!.create(RetrofitApi::class.java)
        val call = apiInterface.upload_profile_image(
            StringToRequestBody(Prefs.getString(SharedPrefClass._id,"")), image
        )
        call!!.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                Utility.hideProgressDialog(this@EditProfileActivity)
                // A null body, non-JSON text or a missing key throws here and is only logged,
                // leaving the screen unchanged.
                try {
                    val res = response.body()!!.string()
                    val jsonObject = JSONObject(res)
                    if (jsonObject.getString("status") == "true") {
                        underReviewDialogShow()
                        getProfile()
                    } else {
                        val msg = jsonObject.getString("message")
                        Utility.showCustomToast(Toast(context), msg, this@EditProfileActivity, true)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                Utility.hideProgressDialog(this@EditProfileActivity)
                Log.e("profile_image error", "" + t.message);
            }
        })
    }

    /**
     * Same flow as updateProfileImage but through upload_bio_image; sendImageServer uses it for
     * cropped photos.
     */
    private fun updateBioImage(image: MultipartBody.Part) {
        Utility.showProgressDialog(this)
        val retrofit = ApiClient.client
        val apiInterface: RetrofitApi = retrofit!!.create(RetrofitApi::class.java)
        val call = apiInterface.upload_bio_image(
            StringToRequestBody(Prefs.getString(SharedPrefClass._id,"")), image
        )
        call!!.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                Utility.hideProgressDialog(this@EditProfileActivity)
                try {
                    val res = response.body()!!.string()
                    val jsonObject = JSONObject(res)
                    if (jsonObject.getString("status") == "true") {
                        underReviewDialogShow()
                        getProfile()
                    } else {
                        val msg = jsonObject.getString("message")
                        Utility.showCustomToast(Toast(context), msg, this@EditProfileActivity, true)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                Utility.hideProgressDialog(this@EditProfileActivity)
                Log.e("profile_image error", "" + t.message);
            }
        })
    }

    /**
     * Posts the profile fields with two trailing empty strings and without a progress dialog.
     * Success is silent; only a status other than "true" produces a toast.
     */
    private fun updateProfile(
        email: String,
        userName: String,
        dob: String,
        isPushNotificationEnable: String,
        isProfileVisible: String,
        bio: String
    ) {
        val retrofit = ApiClient.client
        val apiInterface: RetrofitApi = retrofit!!.create(RetrofitApi::class.java)
        val call = apiInterface.update_profile(
            Prefs.getString(SharedPrefClass._id,""),
            email,
            userName,
            dob,
            isPushNotificationEnable,
            isProfileVisible,
            bio,
            "",
            ""
        )

        call!!.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                try {

                    val res = response.body()!!.string()
                    val jsonObject = JSONObject(res)
                    if (jsonObject.getString("status") != "true") {
                        val msg = jsonObject.getString("message")
                        Utility.showCustomToast(Toast(this@EditProfileActivity), msg, this@EditProfileActivity, true)
                    }
                } catch (e: Exception) {
                    Log.e("updateProfile", e.message.toString())
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                Log.e("updateProfile error", "" + t.message);
            }
        })
    }

    /**
     * Gathers the form's text fields and several stored preferences into one save request, with
     * either the voice file or a placeholder part, and hands them to updateProfileV2.
     */
    private fun updateProfilr2(voiceFile: File?, isVoiceRemove: String) {
        var attachment: MultipartBody.Part? = null
        val email = binding!!.etEmail.text.toString()
        val fullName = binding!!.etyourFullName.text.toString()
        val userName = binding!!.etyourName.text.toString()
        val bio = binding!!.etBio.text.toString()
        // Date of birth, notification, visibility, messaging, insta and fb values come from Prefs
        // rather than the form, so they are re-sent as last stored; dob is written there by
        // getProfile.
        val dob = Prefs.getString(SharedPrefClass.dob, "")
        val isPushNotificationEnable =
            Prefs.getString(SharedPrefClass.is_pushnotification_enable, "")
        val isProfileVisible = Prefs.getString(SharedPrefClass.is_profile_visible, "")
        val message_enabled = Prefs.getString(SharedPrefClass.message_enabled, "")
        val website = binding!!.etWebSite.text.toString()
        val insta = Prefs.getString(SharedPrefClass.insta, "")
        val fb = Prefs.getString(SharedPrefClass.fb, "")
        val user_intrest = intrest_id
        // The part name differs by case: "voice_memo" carries the audio file, while "attachment"
        // is an empty text part, so the request always includes a part in that slot.
        if (voiceFile != null) {
            var requestBody: RequestBody =
                RequestBody.create("*/*".toMediaTypeOrNull(), voiceFile!!)
            var fileToUpload: MultipartBody.Part =
                MultipartBody.Part.createFormData("voice_memo", voiceFile!!.name, requestBody)
            attachment = fileToUpload
        } else {
            var requestBody: RequestBody =
                RequestBody.create("text/plain".toMediaTypeOrNull(), "")
            var fileToUpload: MultipartBody.Part =
                MultipartBody.Part.createFormData("attachment", "", requestBody)
            attachment = fileToUpload
        }

        // The literal "1" fills the isFromProfile parameter.
        updateProfileV2(
            email,
            fullName,
            dob,
            isPushNotificationEnable,
            isProfileVisible,
            bio,
            "1",
            userName,
            attachment,
            website,
            insta,
            fb,
            user_intrest,
            message_enabled,
            isVoiceRemove
        )
    }

    /**
     * Builds a multipart part from a content URI by reading its bytes in full. It returns null for
     * a null URI, an unopenable stream or any exception while reading.
     */
    fun packFile(context: Context, partName: String?, fileUri: Uri?): MultipartBody.Part? {
        if (fileUri == null) return null

        // Falls back to "audio" when the content resolver reports no MIME type for the URI.
        val mimeType = context.contentResolver.getType(fileUri) ?: "audio"

        try {
            // A null stream makes getBytes return null, and the elvis operator returns null from
            // packFile.
            val byteArray =
                getBytes(context.contentResolver.openInputStream(fileUri)) ?: return null

            return MultipartBody.Part.createFormData(
                partName!!,
                fileUri.lastPathSegment,
                RequestBody.create(mimeType.toMediaTypeOrNull(), byteArray)
            )
        } catch (e: Exception) {
        }

        // Also reached after any caught exception, so callers cannot tell a read failure from a
        // null URI.
        return null
    }

    /**
     * Copies the stream into memory 1024 bytes at a time; for example, a 2500-byte stream reads
     * 1024, 1024 and 452 bytes, then -1 ends the loop.
     */
    private fun getBytes(inputStream: InputStream?): ByteArray? {
        if (inputStream == null) return null
        val byteBuffer = ByteArrayOutputStream()
        val bufferSize = 1024
        val buffer = ByteArray(bufferSize)
        var len = 0
        // The also block stores the count returned by each read, so only that many bytes of the
        // buffer are written.
        while (inputStream.read(buffer).also { len = it } != -1) {
            byteBuffer.write(buffer, 0, len)
        }
        return byteBuffer.toByteArray()
    }

    /**
     * Wraps every string as a request body part in the positional order that update_profile_v2
     * declares, so reordering these arguments changes which server field gets which value.
     */
    private fun updateProfileV2(
        email: String,
        fullname: String,
        dob: String,
        isPushNotificationEnable: String,
        isProfileVisible: String,
        bio: String,
        isFromProfile: String,
        userName: String,
        attachment: MultipartBody.Part?,
        website: String,
        insta: String,
        fb: String,
        user_intrest: String,
        message_enabled: String,
        isVoiceRemove: String

    ) {
        // The progress dialog shown here is hidden in onResponse, in its catch block and in
        // onFailure.
        Utility.showProgressDialog(this@EditProfileActivity)
        val retrofit = ApiClient.client
        val apiInterface: RetrofitApi = retrofit!!.create(RetrofitApi::class.java)
        val call = apiInterface.update_profile_v2(
            StringToRequestBody(Prefs.getString(SharedPrefClass._id,"")),
            StringToRequestBody(email),
            StringToRequestBody(userName),
            StringToRequestBody(dob),
            StringToRequestBody(isPushNotificationEnable),
            StringToRequestBody(""),
            StringToRequestBody(isFromProfile),
            StringToRequestBody(isProfileVisible),
            StringToRequestBody(userName),
            StringToRequestBody(bio),
            attachment,
            StringToRequestBody(website),
            StringToRequestBody(insta),
            StringToRequestBody(fb),
            StringToRequestBody(user_intrest),
            StringToRequestBody(message_enabled),
            StringToRequestBody(isVoiceRemove),
            StringToRequestBody(fullname)
        )
        call!!.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                Utility.hideProgressDialog(this@EditProfileActivity)
                try {
                    val res = response.body()!!.string()
                    val jsonObject = JSONObject(res)
                    Log.e("updateProfileV2 res", "" + res);
                    // On success, the server's saved username, fullname, website, email and bio
                    // are written to Prefs for other screens, then a toast shows and the screen
                    // closes. Because recording and clearing audio also save through here, those
                    // paths close the screen on success too.
                    if (jsonObject.getString("status") == "true") {
                        val dataObj = jsonObject.getJSONObject("data")
                        Prefs.putString(SharedPrefClass.username, dataObj.getString("username"))
                        Prefs.putString(SharedPrefClass.fullname, dataObj.getString("fullname"))
                        Prefs.putString(SharedPrefClass.website, dataObj.getString("website"))
                        Prefs.putString(SharedPrefClass.email, dataObj.getString("email"))
                        Prefs.putString(SharedPrefClass.bio, dataObj.getString("bio"))
                        Utility.showCustomToast(
                            Toast(this@EditProfileActivity),
                            jsonObject.getString("message"),
                            this@EditProfileActivity,
                            false
                        )
                        onBackPressed()
                    } else {
                        val msg = jsonObject.getString("message")
                        Utility.showCustomToast(Toast(this@EditProfileActivity), msg, this@EditProfileActivity, true)
                    }
                } catch (e: Exception) {
                    // Hides the dialog again because an exception can come from the JSON parsing
                    // after the first hide.
                    Utility.hideProgressDialog(this@EditProfileActivity)
                    Log.e("updateProfileV2", e.message.toString())
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                Utility.hideProgressDialog(this@EditProfileActivity)
                Log.e("updateProfileV2 error", "" + t.message);
            }
        })
        // The analytics event is tracked as soon as the request is queued, before any reply, so
        // failed saves are counted too.
        MixpanelAnalytic.getInstance(this@EditProfileActivity).trackEvent("user updates profile")
    }

    /// AUDIO METHOD
    private fun startPlaying() {
        // Does nothing if no recording exists. The first play prepares a new player asynchronously
        // behind a spinner, and later plays resume the existing player.
        if (File(filePath).exists()) {
            try {
                if (player == null) {
                    // The spinner replaces the play icon until onPrepared swaps in the pause icon.
                    val circularProgressDrawable = CircularProgressDrawable(this@EditProfileActivity)
                    circularProgressDrawable.strokeWidth = 5f
                    circularProgressDrawable.centerRadius = 20f
                    circularProgressDrawable.setColorSchemeColors(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.white,
                            null
                        )
                    )
                    circularProgressDrawable.start()
                    binding?.playView?.setImageDrawable(circularProgressDrawable)
                    player = MediaPlayer()
                    player?.reset()
                    player?.setDataSource(File(filePath).path)

                    // On completion the icon and text are reset but the player is kept, so the
                    // next tap takes the else branch and start() plays again from the beginning.
                    player?.setOnCompletionListener {
                        binding?.playView?.setImageResource(R.drawable.play_button)
                        binding!!.timerView.text = "00:00:00"
                        playerSecondsElapsed = 0
                    }
                    // The prepared callback is delivered through the main looper after this code
                    // returns, so the listener set just below is already in place.
                    player?.prepareAsync()
                    player?.setOnPreparedListener {
                        circularProgressDrawable.stop()
                        // Converts milliseconds to whole seconds for the label; for example, 75400
                        // ms shows 75 seconds as the total until the first tick starts counting
                        // from 1.
                        val duration = (player?.duration ?: 0) / 1000
                        val formatSeconds = Utility.formatSeconds(duration)
                        binding!!.timerView.text = formatSeconds
                        playerSecondsElapsed = 0
                        player?.start()
                        binding!!.playView.setImageResource(R.drawable.pause)
                    }
                } else {
                    player?.start()
                    binding!!.playView.setImageResource(R.drawable.pause)
                }
                // The timer starts even while preparation is still running; updateTimer counts
                // only while the player is playing, so preparation time is not counted.
                startTimer()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Pausing keeps the player and its position; stopping the timer freezes playerSecondsElapsed,
     * so a later start continues counting from there.
     */
    private fun pausePlaying() {
        try {
            player?.pause()
            binding!!.playView.setImageResource(R.drawable.play_button)
            stopTimer()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Since releasePlayer nulls the player, playback after returning to this screen prepares the
     * file from scratch.
     */
    override fun onStop() {
        // Stop playback and release resources when going to background
        releasePlayer()
        super.onStop()
    }

    private fun releasePlayer() {
        // The timer is stopped even when no player exists, and the UI is reset only when a player
        // was actually released.
        stopTimer()
        if (player != null) {
            player?.release()
            player = null
            binding!!.timerView.text = "00:00:00"
            playerSecondsElapsed = 0
            binding?.playView?.setImageResource(R.drawable.play_button)
        }
    }

    /**
     * Any running timer is stopped first, so only one ticks. Ticks start after 1000 ms and repeat every
     * 1000 ms on the timer's own thread.
     */
    private fun startTimer() {
        stopTimer()
        timer = Timer()
        // Uses fixed-rate scheduling with a 1000 ms delay and period, matching the one-second step
        // of updateTimer.
        timer!!.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                updateTimer()
            }
        }, 1000, 1000)
    }

    /**
     * Cancelling ends future ticks and purging drops cancelled tasks; nulling the field lets the
     * next check or startTimer see that none is running.
     */
    private fun stopTimer() {
        if (timer != null) {
            timer!!.cancel()
            timer!!.purge()
            timer = null
        }
    }

    /**
     * Runs on the timer's thread, so the player check and the label update are posted to the UI
     * thread. Ticks while paused or still preparing leave the count unchanged.
     */
    private fun updateTimer() {
        runOnUiThread {
            if (player?.isPlaying == true) {
                playerSecondsElapsed++
                binding!!.timerView.text = Utility.formatSeconds(playerSecondsElapsed)
            }
        }
    }


    private fun initProfileRv() {
        // Sets up the image strip as a horizontal list and gives the adapter the shared imageList
        // and this activity as its listener.
        val llm = WrapContentLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding!!.imageListRecyclerview.layoutManager = llm
        binding!!.imageListRecyclerview.isNestedScrollingEnabled = true

        imageAdapter = ImageLoadAdapter(this, imageList, this)
        binding!!.imageListRecyclerview.adapter = imageAdapter
    }


    /**
     * Item 0 opens the gallery through imageHelper. Item 1 opens the camera only when the camera
     * check passes; otherwise the capture starts from onRequestPermissionsResult after a grant.
     */
    private fun showPictureDialog() {
        val pictureDialog = AlertDialog.Builder(this)
        pictureDialog.setTitle("Select Action")
        val pictureDialogItems = arrayOf(
            "Select image from gallery",
            "Capture photo from camera"
        )
        pictureDialog.setItems(pictureDialogItems
        ) { dialog, which ->
            when (which) {
                0 -> imageHelper.choosePhotoFromGallery(this)
                1 -> {
                    if (checkCameraPermission()) {
                        imageHelper.takePictureFromCamera(this)
                    }
                }
            }
        }
        pictureDialog.show()
    }


    /**
     * Dispatches by request code, and any code not matched below is treated as a cropper result by
     * handleCrop.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 111 takes the image URI from the returned intent and ignores a null intent.
        if (requestCode == 111) {
            if (data != null) {
                beginCrop(data.data)
            }
        } else if (requestCode == 112) {
            // Code 112 crops imageHelper.photoURI instead of reading the returned intent.
            beginCrop(imageHelper.photoURI)
        } else if (requestCode == REQUEST_RECORD_AUDIO) {
            // A successful recording is uploaded at once, and the views are switched according to
            // whether the file now exists.
            if (resultCode === Activity.RESULT_OK) {
                val toas = Toast(this)
                Utility.showCustomToast(toas, "Audio recorded successfully", this, false)
                val file = File(filePath)
                if (file.exists()) {
                    updateProfilr2(file, "0")
                }
                if (File(filePath).exists()) {
                    binding!!.tvAddYourAudio.visibility = View.GONE
                    binding!!.llaudioPlay.visibility = View.VISIBLE
                } else {
                    binding!!.tvAddYourAudio.visibility = View.VISIBLE
                    binding!!.llaudioPlay.visibility = View.GONE
                }
            } else if (resultCode === Activity.RESULT_CANCELED) {
                val toas = Toast(this)
                Utility.showCustomToast(toas, "Audio was not recorded", this, true)
            }
        } else if (requestCode == REQUEST_INTREST_CODE) {
            // Interests come back as a JSON array string in the "data" extra, parsed with Gson
            // into IntrestModel entries.
            if (data != null && data.getStringExtra("data") != null) {
                val intrestDataValue = data.getStringExtra("data")
                val intrestList =
                    Gson().fromJson(intrestDataValue, Array<IntrestModel>::class.java)
                intTagView(intrestList.toList())
            }
        } else {
            handleCrop(resultCode, data)
        }
    }

    private fun beginCrop(source: Uri?) {
        // Opens the cropper with guidelines shown; its result comes back to onActivityResult and
        // reaches handleCrop through the final else.
        CropImage.activity(source).setGuidelines(CropImageView.Guidelines.ON).start(this)
    }

    private fun handleCrop(resultCode: Int, result: Intent?) {
        // Reads the cropper's result from the intent; only an OK result uses its URI, and the
        // cropper's error code shows a toast.
        val gResult = CropImage.getActivityResult(result)
        if (resultCode == RESULT_OK) {
            val resultUri = gResult!!.uri
            val bitmap =
                MediaStore.Images.Media.getBitmap(contentResolver, resultUri)
            // The cropped bitmap is shown at once as a type 4 entry before any upload finishes.
            resetImage(ImageModel(4, "", bitmap))
            // The bitmap is inserted into MediaStore to get a content URI, whose file path
            // sendImageServer then resolves for the upload.
            sendImageServer(getImageUri(this, bitmap), bitmap)
        } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
            Toast.makeText(this, "Image Crop Failed", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Resolves the MediaStore DATA column for the URI to a file path and uploads that file as
     * "bio_images". A null cursor returns silently, and other exceptions are only logged.
     */
    private fun sendImageServer(uri: Uri, bitmap: Bitmap) {
        try {
            val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
            val c = contentResolver.query(uri, filePathColumn, null, null, null)
                ?: return
            c.moveToFirst()
            val columnIndex = c.getColumnIndex(filePathColumn[0])
            val picturePath = c.getString(columnIndex)
            c.close()
            val file = File(picturePath)
            val requestFile1 = RequestBody.create("image/*".toMediaTypeOrNull(), file)
            val body1 = MultipartBody.Part.createFormData("bio_images", file.name, requestFile1)

            // handleCrop has just added an entry to imageList, so on that path the list is
            // non-empty and the upload is sent.
            if (imageList.size > 0) {
                updateBioImage(body1)
            }
        } catch (e: Exception) {
            Log.e("updateUserProfile", "" + e.message)
            e.printStackTrace()
        }
    }

    /**
     * Appends one entry, tells the adapter about the whole list and scrolls to the new last item.
     */
    private fun resetImage(file: ImageModel) {

        if (imageList.add(file)) {
            imageAdapter.updateList(imageList)
            binding!!.imageListRecyclerview.smoothScrollToPosition(imageAdapter.itemCount - 1)
        }
    }

    /**
     * Compresses the bitmap to PNG, writes it to a file named by the current epoch milliseconds
     * under IMAGE_DIRECTORY and asks the media scanner to index it. It returns the absolute path,
     * or "" on IOException.
     */
    fun saveImage(myBitmap: Bitmap): String {
        val bytes = ByteArrayOutputStream()
        myBitmap.compress(Bitmap.CompressFormat.PNG, 90, bytes)
        val wallpaperDirectory = File(
            (Environment.getExternalStorageDirectory()).toString() + IMAGE_DIRECTORY
        )
        // have the object build the directory structure, if needed.
        Log.d("fee", wallpaperDirectory.toString())
        if (!wallpaperDirectory.exists()) {
            wallpaperDirectory.mkdirs()
        }
        try {
            Log.d("heel", wallpaperDirectory.toString())
            val f = File(
                wallpaperDirectory, Calendar.getInstance()
                    .timeInMillis.toString() + ".png"
            )
            f.createNewFile()
            val fo = FileOutputStream(f)
            fo.write(bytes.toByteArray())
            MediaScannerConnection.scanFile(
                this,
                arrayOf(f.path),
                arrayOf("image/png"), null
            )
            fo.close()
            Log.d("TAG", "File Saved::--->" + f.absolutePath)
            return f.absolutePath
        } catch (e1: IOException) {
            e1.printStackTrace()
        }
        return ""
    }

    /**
     * Removes the first entry equal to model and refreshes the whole strip; deleteImage also calls
     * this after a server-side removal succeeds.
     */
    override fun onItemClick(model: ImageModel) {
        imageList.remove(model)
        imageAdapter.notifyDataSetChanged()
    }

    /**
     * Gated by the storage check; without the permission, the dialog opens later from the
     * STORAGE_PERMISSION_CODE result.
     */
    override fun addImage() {
        if (checkStoragePermission()) {
            MixpanelAnalytic.getInstance(this@EditProfileActivity).trackEvent("add image")
            showPictureDialog()
        }
    }

    override fun imageNotApproved() {
        Utility.showCustomToast(Toast(this), "Image Not Approved", this, true)
    }

    /**
     * Passes the URL on to setProfileImage, which rejects empty values and "--".
     */
    override fun setAsProfileImage(profileImage: String) {
        setProfileImage(profileImage.orEmpty())
    }

    /**
     * Asks for confirmation; the left button dismisses and deletes, and the right button only
     * dismisses.
     */
    override fun deleteImageProfile(imageType: String, imagePath: String, model: ImageModel) {
        val dialog = DialogAlert2Button(
            this,
            resources.getString(R.string.app_name),
            resources.getString(R.string.msg_delete_profile),
            listener = object : DialogAlert2Button.DialogClickListener {

                override fun onClickLeftButton(dialog: Dialog, v: View) {
                    dialog.dismiss()
                    deleteImage(imageType, imagePath, model)
                }

                override fun onClickRightButton(dialog: Dialog, v: View) {
                    dialog.dismiss()
                }
            })
        dialog.show()
    }

    private fun recordAudioBottomSheet() {
        // Starts the recorder with request code 100 so its result matches REQUEST_RECORD_AUDIO in
        // onActivityResult.
        val intent = Intent(this@EditProfileActivity, AudioRecorderActivity::class.java)
        overridePendingTransition(
            com.solteren.app.R.anim.slide_in_up,
            com.solteren.app.R.anim.slide_out_up
        )
        startActivityForResult(intent, 100)
    }

    /**
     * Shown after a successful image upload to tell the user the photo is pending review.
     */
    private fun underReviewDialogShow() {
        val dialog =
            BlackScreenDialog(
                this,
                resources.getString(R.string.photo_is_under_review),
                resources
                    .getString(R.string.once_our_team_review_your_photo_it_will_be_visible_for_all_users_thank_you)
            )
        dialog.show()
    }

    /**
     * Inserts the bitmap into MediaStore titled "IMG_" plus the current milliseconds and parses
     * the returned string into a URI.
     */
    fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val path = MediaStore.Images.Media.insertImage(
            inContext.contentResolver,
            inImage,
            "IMG_" + System.currentTimeMillis(),
            null
        )
        return Uri.parse(path)
    }

    /**
     * Wraps a plain string as a request body with media type multipart/form-data for the multipart
     * endpoints.
     */
    private fun StringToRequestBody(value: String): RequestBody {
        return RequestBody.create("multipart/form-data".toMediaTypeOrNull(), value)
    }

    /**
     * Requests the profile with the stored user id in both arguments, then fills the form, the
     * image strip and the interest tags from the reply.
     */
    private fun getProfile() {
        Utility.showProgressDialog(this@EditProfileActivity)
        val retrofit = ApiClient.client
        val apiInterface: RetrofitApi = retrofit!!.create(RetrofitApi::class.java)
        val call = apiInterface.get_porfile(
            Prefs.getString(SharedPrefClass._id, ""),
            Prefs.getString(SharedPrefClass._id, "")
        )

        call!!.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                Utility.hideProgressDialog(this@EditProfileActivity)
                try {

                    val res = response.body()!!.string()
                    val jsonObject = JSONObject(res)
                    if (jsonObject.getString("status") == "true") {
                        // The whole response is parsed into ProfileModel, and its dob is saved to
                        // Prefs because updateProfilr2 reads dob from there.
                        val model = Gson().fromJson(jsonObject.toString(), ProfileModel::class.java)
                        Prefs.putString(
                            SharedPrefClass.dob,
                            model.data?.dob
                        )
                        profileModal = model
                        binding!!.etEmail.setText(model.data!!.email)
                        binding!!.etyourName.setText(model.data!!.username)
                        binding!!.etyourFullName.setText(model.data!!.fullname)
                        binding!!.etWebSite.setText(model.data!!.website)
                        binding!!.etBio.setText(model.data!!.bio)

                        // Builds the strip in a fixed order: the profile image first if present,
                        // then other uploaded images (both type 2), then under-review images (type
                        // 3).
                        val imgList = ArrayList<ImageModel>()
                        //Add profile Image
                        if (model.data!!.profile_url.isNotEmpty()) {
                            imgList.add(
                                ImageModel(
                                    2,
                                    model.data!!.profile_url,
                                    null
                                )
                            )
                        }
                        // Add Other Uploaded image
                        model.data!!.user_images.forEach {
                            imgList.add(ImageModel(2, it as String, null))
                        }
                        //Add profile images which are under review
                        model.data?.under_review_images?.forEach {
                            imgList.add(ImageModel(3, it.toString(), null))
                        }

                        // Clearing and refilling keeps the list object the adapter already holds,
                        // so there is no need to hand the adapter a new reference.
                        imageList.clear()
                        imageList.addAll(imgList)
                        imageAdapter.updateList(imageList)

                        // "--" stands in when no profile URL is known; setProfileImage refuses
                        // that value.
                        val profileImg = profileModal?.data?.profile_url ?: "--"
                        imageAdapter.setAsProfileImage(profileImg)

                        binding!!.imageListRecyclerview.smoothScrollToPosition(imageAdapter.itemCount - 1)
                        // Rebuilds the tags and intrest_id from the profile's interests; a null
                        // list leaves both untouched.
                        initTagView2(profileModal?.data?.user_interest)
                    } else {
                        val msg = jsonObject.getString("message")
                        Utility.showCustomToast(Toast(context), msg, this@EditProfileActivity, true)
                    }
                } catch (e: Exception) {
                    Log.e("getPorfile", e.message.toString())
                    e.printStackTrace()
                }

            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                Utility.hideProgressDialog(this@EditProfileActivity)
                Log.e("getPorfile error", "" + t.message);
            }
        })
    }

    /**
     * Rebuilds the tags from the interest picker's result. With n interests, "Edit Interests"
     * lands at index n-1 of n+1 tags; for example, A, B, C, D gives A, B, C, Edit, D, and
     * list.size - 2 = 3 finds it. With one interest no Edit tag is added.
     */
    private fun intTagView(userIntrestList: List<IntrestModel>) {
        binding?.vContainer?.removeAllViews()
        val list = ArrayList<String>()
        userIntrestList.forEachIndexed { index, model ->
            list.add(model.title?:"")
            // the edit entry goes just before the last interest
            if (userIntrestList.size - 2 == index) {
                list.add("Edit Interests")
            }
        }

        binding?.vContainer?.tagLayout = R.layout.item_tag_2
        binding?.vContainer?.tagViewLoadListener = object : TagView.TagViewLoadListener {
            override fun onTagLoadComplete() {
            }

            // The Edit tag is rendered unselected so it does not look like a chosen interest.
            override fun onTagAddListener(v: View?, position: Int?) {
                if (list.size - 2 == position) {
                    binding?.vContainer?.setSelect(v, false)
                }
            }
        }
        binding?.vContainer?.setOnTagClickListener(object : TagView.OnTagClickListener {
            override fun onTagClick(v: View, position: Int) {

                // Only the Edit tag reacts; it opens the interest picker with the current
                // interests converted to UserInterest entries.
                if (list.size - 2 == position) {
                    val intent = Intent(this@EditProfileActivity, IntrestActivity::class.java)
                    intent.putExtra("from", "EditProfile")
                    val userInterestList = ArrayList<UserInterest>()
                    userIntrestList.forEach {
                        userInterestList.add(UserInterest(it.id, it.title))
                    }
                    intent.putParcelableArrayListExtra("userInterest", userInterestList)
                    startActivityForResult(intent, REQUEST_INTREST_CODE)

                }
            }
        })

        intrest_item = ""
        intrest_id = ""
        // Only entries with isSelected set count towards the ids and titles; for example, selected
        // ids 3 and 7 give "3,7".
        binding?.vContainer?.addTags(list)
        userIntrestList.forEach {
            if(it.isSelected){
                if (intrest_item.length > 0) {
                    intrest_item = intrest_item + "," + it.title
                    intrest_id = intrest_id + "," + it.id
                } else {
                    intrest_item = intrest_item + it.title
                    intrest_id = intrest_id + it.id
                }
            }
        }
    }

    /**
     * Builds the same tag layout from the profile's interests. Unlike intTagView, every entry is
     * counted towards the ids and titles, with no isSelected filter.
     */
    private fun initTagView2(userInterestList: List<UserInterest?>?) {
        if (userInterestList != null) {
            binding?.vContainer?.removeAllViews()

            val list = ArrayList<String>()

            userInterestList.forEachIndexed { index, profileUserInterest ->
                list.add(profileUserInterest?.title ?: "")
                // the edit entry goes just before the last interest
                if (userInterestList.size - 2 == index) {
                    list.add("Edit Interests")
                }
            }
            binding?.vContainer?.tagLayout = R.layout.item_tag_2
            binding?.vContainer?.tagViewLoadListener = object : TagView.TagViewLoadListener {
                override fun onTagLoadComplete() {
                }

                override fun onTagAddListener(v: View?, position: Int?) {
                    if (list.size - 2 == position) {
                        binding?.vContainer?.setSelect(v, false)
                    }
                }
            }
            binding?.vContainer?.setOnTagClickListener(object : TagView.OnTagClickListener {
                override fun onTagClick(v: View, position: Int) {

                    if (list.size - 2 == position) {
                        val intent = Intent(this@EditProfileActivity, IntrestActivity::class.java)
                        intent.putExtra("from", "EditProfile")
                        // Passes the profile's own list straight to the picker as the current
                        // selection.
                        intent.putParcelableArrayListExtra(
                            "userInterest",
                            userInterestList as ArrayList<UserInterest?>
                        )
                        startActivityForResult(intent, REQUEST_INTREST_CODE)

                    }
                }
            })
            binding?.vContainer?.addTags(list)
            intrest_item = ""
            intrest_id = ""
            userInterestList.forEach {
                if (intrest_item.length > 0) {
                    intrest_item = intrest_item + "," + it?.title
                    intrest_id = intrest_id + "," + it?._id
                } else {
                    intrest_item = intrest_item + "" + it?.title
                    intrest_id = intrest_id + "" + it?._id
                }
            }
        }
    }

    private fun setProfileImage(profileImageUrl: String) {
        if (profileImageUrl.isNotEmpty() && profileImageUrl != "--") {
            Utility.showProgressDialog(this@EditProfileActivity)
            val retrofit = ApiClient.client
            val apiInterface = retrofit?.create(RetrofitApi::class.java)
            val call = apiInterface?.setProfileImage(
                Prefs.getString(SharedPrefClass._id, ""),
                profileImageUrl
            )

            call?.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    Utility.hideProgressDialog(this@EditProfileActivity)
                    try {

                        val res = response.body()!!.string()
                        val jsonObject = JSONObject(res)
                        if (jsonObject.getString("status") == "true") {
                            // Reloads the profile so the strip and the profile marker reflect the
                            // new choice.
                            getProfile()
                        } else {
                            val msg = jsonObject.getString("message")
                            Utility.showCustomToast(
                                Toast(context),
                                msg,
                                this@EditProfileActivity,
                                true
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    Utility.hideProgressDialog(this@EditProfileActivity)
                    Log.e("setProfileImage", "" + t.message)
                }
            })
        } else {
            Utility.showCustomToast(
                Toast(this@EditProfileActivity),
                "Please select valid profile image",
                this@EditProfileActivity,
                true
            )
        }
    }

    /**
     * Asks the server to remove the image by type and path, and removes it from the strip only
     * after a status "true" reply.
     */
    private fun deleteImage(imageType: String, imagePath: String, model: ImageModel) {
        Utility.showProgressDialog(this@EditProfileActivity)
        val retrofit = ApiClient.client
        val apiInterface: RetrofitApi = retrofit!!.create(RetrofitApi::class.java)
        val call = apiInterface.remove_image(
            Prefs.getString(SharedPrefClass._id, ""),
            imageType,
            imagePath
        )

        call!!.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                Utility.hideProgressDialog(this@EditProfileActivity)
                try {
                    val res = response.body()!!.string()
                    val jsonObject = JSONObject(res)
                    if (jsonObject.getString("status") == "true") {
                        onItemClick(model)
                    } else {
                        Utility.showCustomToast(Toast(context), jsonObject.getString("message"), this@EditProfileActivity, true)
                    }
                } catch (e: Exception) {
                    Log.e("get_followers", e.message.toString())
                    e.printStackTrace()
                }

            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                Utility.hideProgressDialog(this@EditProfileActivity)
                Log.e("getPorfile error", "" + t.message);
            }
        })
    }

    override fun onDestroy() {
        // Releases any remaining player on destroy; onStop normally has already released it and
        // stopped the timer.
        player?.release()
        player = null
        super.onDestroy()
    }
}
