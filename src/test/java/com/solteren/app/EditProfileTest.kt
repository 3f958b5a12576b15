/*
 * Drives the edit-profile screen and the screens it starts, against the test backend. Those
 * screens are the interest picker, the cropper, the audio recorder and change password. setUp
 * gives each test a new onboarded, signed-in account. No started activity is run by the system:
 * nextStarted takes the intent, the test builds that activity itself, and the result goes back
 * through receiveResult. What the screens show is then checked against the stored profile read by
 * saved().
 */
package com.solteren.app

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.graphics.Bitmap
import android.net.Uri
import android.os.StrictMode
import android.os.strictmode.Violation
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.activity.AudioRecorderActivity
import com.solteren.app.activity.ChangePasswordActivity
import com.solteren.app.activity.EditProfileActivity
import com.solteren.app.activity.IntrestActivity
import com.solteren.app.utility.SharedPrefClass
import com.solteren.app.utility.Utility
import com.theartofdev.edmodo.cropper.CropImageActivity
import java.io.File
import java.io.OutputStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

/** J11 edit profile, J12 profile photos, J13 voice memo, J14 edit interests, J15 change password. */
@RunWith(RobolectricTestRunner::class)
class EditProfileTest : AppTest() {
    /**
     * Set in setUp before every test; mine and token read it on each use.
     */
    private lateinit var me: JSONObject
    private val mine get() = mapOf("user_id" to me.getString("_id"))
    private val token get() = me.getString("auth_token")

    @Before
    fun setUp() {
        // The nanoTime suffix keeps usernames unique. Onboarding stores interests 1, 4 and 7,
        // which the first two tests start from.
        me = onboarded(register("ed${System.nanoTime()}"))
        signIn(me)
    }

    /**
     * Waiting until etEmail is filled means the fetched profile is in place before any field is
     * read or edited.
     */
    private fun editor(): EditProfileActivity = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        .also { e -> idleUntil { e.binding!!.etEmail.text.isNotEmpty() } }

    /**
     * Reads the stored profile as the account itself, passing its id both as user_id and as
     * logged_user_id.
     */
    private fun saved() = post("get_porfile", mine + ("logged_user_id" to me.getString("_id")), token).getJSONObject("data")

    private fun ids(data: JSONObject) = data.getJSONArray("user_interest").let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("_id") } }

    /**
     * Each vContainer child is a ViewGroup whose first child is the TextView holding the tag's
     * label.
     */
    private fun tags(e: EditProfileActivity) = e.binding!!.vContainer.let { v ->
        (0 until v.childCount).map { ((v.getChildAt(it) as ViewGroup).getChildAt(0) as TextView).text.toString() }
    }

    /**
     * Idles until the RecyclerView has bound a holder at [position], then returns that holder's
     * view.
     */
    private fun tile(list: RecyclerView, position: Int): View {
        idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Uploads an image directly to upload_bio_image over OkHttp, with the auth_token header and
     * without going through the app.
     */
    private fun uploadPhoto() {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("user_id", me.getString("_id"))
            .addFormDataPart("bio_images", "me.jpg", byteArrayOf(1, 2, 3).toRequestBody("image/jpeg".toMediaType())).build()
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "upload_bio_image").header("auth_token", token).post(body).build())
            .execute().close()
    }

    @Test
    fun editingMyProfileSavesItAndCloses() {
        val e = editor()
        assertEquals(me.getString("username"), e.binding!!.etyourName.text.toString())
        // Three interest tags, with the Edit Interests tag at index 2.
        assertEquals(listOf("Relationships", "Music", "Edit Interests", "Business"), tags(e))
        e.binding!!.etyourFullName.setText("Edda Stone")
        e.binding!!.etWebSite.setText("https://edda.example")
        e.binding!!.etBio.setText("Jazz and talk")
        e.binding!!.tvUpdateProfile.performClick()

        assertEquals("Profile updated successfully", awaitToast())
        // Saving shows a toast and finishes the screen. The stored profile and the fullname
        // preference take the new values, and the interests stay as onboarding set them.
        assertTrue(e.isFinishing)
        val data = saved()
        assertEquals(listOf("Edda Stone", "https://edda.example", "Jazz and talk"), listOf("fullname", "website", "bio").map(data::getString))
        assertEquals(listOf("1", "4", "7"), ids(data))
        assertEquals("Edda Stone", Prefs.getString(SharedPrefClass.fullname, ""))
    }

    @Test
    fun editingInterestsFromTheProfileSavesTheNewChoice() {
        val e = editor()
        // Child 2 is the Edit Interests tag. Its click starts the picker, which the test builds
        // from that intent.
        e.binding!!.vContainer.getChildAt(2).performClick()
        val ask = nextStarted(e)
        val picker = Robolectric.buildActivity(IntrestActivity::class.java, ask).setup().get()
        val all = picker.binding!!.tags
        idleUntil { all.childCount == 12 }
        // Child 3 starts selected because id 4 was chosen at onboarding. Tapping it drops id 4 and
        // tapping child 7 adds id 8, so saving turns 1, 4, 7 into 1, 7, 8.
        assertTrue(all.getChildAt(3).isSelected)
        all.getChildAt(3).performClick()
        all.getChildAt(7).performClick()
        picker.binding!!.tvNext.performClick()
        // The picker's result code and intent are handed to the editor by hand.
        shadowOf(e).receiveResult(ask, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        assertEquals(listOf("Relationships", "Business", "Edit Interests", "Sports"), tags(e))
        e.binding!!.tvUpdateProfile.performClick()
        awaitToast()
        assertEquals(listOf("1", "7", "8"), ids(saved()))
    }

    @Test
    fun aPhotoCanBecomeTheProfilePictureOrBeDeleted() {
        // Both images are on the backend before the editor loads; second is the path of the later
        // one.
        repeat(2) { uploadPhoto() }
        val (_, second) = saved().getJSONArray("user_images").let { listOf(it.getString(0), it.getString(1)) }
        val e = editor()
        val list = e.binding!!.imageListRecyclerview
        // Making tile 1 the profile picture sets profile_url to second.
        tile(list, 1).findViewById<View>(R.id.tvSetProfileImage).performClick()
        idleUntil { tile(list, 0).findViewById<View>(R.id.profileImage).visibility == View.VISIBLE }
        assertEquals(second, saved().getString("profile_url"))

        // Deleting tile 1 and confirming with btnLeft leaves two tiles, and the backend then lists
        // no user_images at all.
        tile(list, 1).findViewById<View>(R.id.imgCancel).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnLeft).performClick()
        idleUntil { list.adapter!!.itemCount == 2 }
        assertEquals(0, saved().getJSONArray("user_images").length())

        // The last image is removed on the backend without the app knowing. The app's delete on
        // tile 0 then fails with an Image not found toast.
        post("remove_image", mine + mapOf("image_type" to "2", "image_path" to second), token)
        tile(list, 0).findViewById<View>(R.id.imgCancel).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnLeft).performClick()
        assertEquals("Image not found", awaitToast())
    }

    /** A small JPEG, as a gallery or the camera would give. */
    private fun writePhoto(out: OutputStream) = out.use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }

    /** Runs the cropper [e] started, hands its result back and waits for the upload to show as a second tile. */
    private fun croppedUploadedAndShown(e: EditProfileActivity, list: RecyclerView) {
        // The cropper is built from the intent the editor started, and its result is handed back
        // by hand.
        val crop = nextStarted(e)
        val cropper = Robolectric.buildActivity(CropImageActivity::class.java, crop).setup().get()
        shadowOf(e).receiveResult(crop, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)

        // Once the backend holds one image, the list has two items: that image and the tile tapped
        // to add it.
        idleUntil { saved().getJSONArray("user_images").length() == 1 }
        assertEquals(2, list.adapter!!.itemCount)
    }

    @Test
    fun aPhotoPickedFromTheGalleryIsCroppedUploadedAndShown() {
        // Granted before the editor opens. Item 0 of the chooser that tile 0 brings up starts the
        // pick.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE)
        val e = editor()
        val list = e.binding!!.imageListRecyclerview
        tile(list, 0).performClick()
        ShadowAlertDialog.getLatestAlertDialog().listView.let { it.performItemClick(it, 0, 0) }
        val pick = nextStarted(e)
        // A real JPEG in the cache dir is returned to the editor as a file Uri in the result data.
        val photo = File(e.cacheDir, "picked.jpg")
        writePhoto(photo.outputStream())
        shadowOf(e).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        croppedUploadedAndShown(e, list)
    }

    @Test
    fun aPhotoTakenWithTheCameraIsCroppedUploadedAndShown() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, CAMERA)
        val exposed = mutableListOf<Violation>()
        // The VM policy records each file-Uri exposure into exposed, running its listener on the
        // calling thread. It is reset to LAX right after the camera intent starts, so only that
        // launch is checked.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().detectFileUriExposure().penaltyListener({ it.run() }, exposed::add).build())
        val e = editor()
        val list = e.binding!!.imageListRecyclerview
        tile(list, 0).performClick()
        ShadowAlertDialog.getLatestAlertDialog().listView.let { it.performItemClick(it, 1, 1) }
        val camera = nextStarted(e)
        StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX)
        assertEquals(listOf<Violation>(), exposed)
        // The camera writes to the EXTRA_OUTPUT Uri, so the test writes the JPEG there and returns
        // RESULT_OK with no data.
        val output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        writePhoto(e.contentResolver.openOutputStream(output)!!)
        shadowOf(e).receiveResult(camera, Activity.RESULT_OK, null)
        croppedUploadedAndShown(e, list)
    }

    @Test
    fun aRecordedVoiceMemoIsUploadedPlayedAndRemoved() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RECORD_AUDIO, WRITE_EXTERNAL_STORAGE)
        val e = editor()
        e.binding!!.tvAddYourAudio.performClick()
        val ask = nextStarted(e)
        val recorder = Robolectric.buildActivity(AudioRecorderActivity::class.java, ask).setup().get()
        // The first click on record starts recording. The second, once the timer has left zero,
        // stops it, after which tvSave appears.
        recorder.findViewById<View>(R.id.record).performClick()
        idleUntil { recorder.findViewById<TextView>(R.id.timer).text.toString() != "00:00:00" }
        recorder.findViewById<View>(R.id.record).performClick()
        idleUntil { recorder.findViewById<View>(R.id.tvSave).visibility == View.VISIBLE }
        recorder.findViewById<View>(R.id.tvSave).performClick()
        // The recorder's result carries only its code, no data.
        shadowOf(e).receiveResult(ask, shadowOf(recorder).resultCode, null)

        assertEquals("Audio recorded successfully", ShadowToast.getTextOfLatestToast())
        idleUntil { e.isFinishing }
        assertTrue(saved().getString("voice_memo").isNotEmpty())

        val memo = Utility.getAppSpecificAlbumStorageDir(e).path + "/recorded_audio_save.wav"
        // Registers the saved file with ShadowMediaPlayer as 2000 ms long with no preparation
        // delay, so the second editor's player can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(memo), ShadowMediaPlayer.MediaInfo(2000, 0))
        val again = editor()
        assertEquals(View.VISIBLE, again.binding!!.llaudioPlay.visibility)
        val play = again.binding!!.playView
        play.performClick()
        // The play icon switches to pause while playing and back to play_button on the next tap.
        idleUntil { shadowOf(play.drawable).createdFromResId == R.drawable.pause }
        play.performClick()
        assertEquals(R.drawable.play_button, shadowOf(play.drawable).createdFromResId)
        again.binding!!.imgClearAudio.performClick()
        assertEquals(View.VISIBLE, again.binding!!.tvAddYourAudio.visibility)
        idleUntil { saved().getString("voice_memo").isEmpty() }
    }

    @Test
    fun refusingTheMicrophoneExplainsHowToAllowIt() {
        val e = editor()
        e.binding!!.tvAddYourAudio.performClick()
        // No permission is granted here, so tapping add audio shows a dialog first. Its right
        // button leads to the permission request read below.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnRight).performClick()
        val asked = shadowOf(e).lastRequestedPermission
        // Both requested permissions are answered as denied, one entry each.
        e.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PERMISSION_DENIED, PERMISSION_DENIED))
        assertEquals("Permission denied", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
    }

    @Test
    fun changingThePasswordNeedsTheOldOne() {
        val e = editor()
        e.binding!!.tvChangePassword.performClick()
        val change = follow(e, ChangePasswordActivity::class.java)
        // A wrong old password is rejected with a toast.
        change.binding!!.etOldPassword.setText("guess-1")
        change.binding!!.etNewPassword.setText("newpass1")
        change.binding!!.etConfirmPassword.setText("newpass1")
        change.binding!!.tvUpdatePassword.performClick()
        assertEquals("Old password is incorrect", awaitToast())

        // With secret1 as the old password the change succeeds, and a login with newpass1 then
        // returns status true.
        change.binding!!.etOldPassword.setText("secret1")
        change.binding!!.tvUpdatePassword.performClick()
        idleUntil { change.isFinishing }
        assertEquals("true", post("login", mapOf("email" to me.getString("email"), "password" to "newpass1")).getString("status"))
    }
}
