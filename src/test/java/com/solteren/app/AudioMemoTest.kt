/*
 * The first test follows the audio memo from the edit profile screen: the dialog and permission
 * grant, about two seconds of recording, playback of the saved WAV, and the save. After the save,
 * the backend's voice_memo for the account ends in .wav. The second test opens the podcast list
 * from home, checks its labels, plays one entry and sends two reactions. Where a result comes back
 * asynchronously, both tests wait with idleUntil on screen text or backend state rather than
 * assuming it is there.
 */
package com.solteren.app

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.solteren.app.activity.AudioRecorderActivity
import com.solteren.app.activity.EditProfileActivity
import com.solteren.app.activity.PoadCastDetailActivity
import com.solteren.app.activity.PodCastActivity
import com.solteren.app.utility.Utility
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The profile's audio memo recorder and the legacy podcast screens. */
@RunWith(RobolectricTestRunner::class)
class AudioMemoTest : PodcastAreaTest() {

    @Test
    fun anAudioMemoIsRecordedPlayedBackAndUploadedToTheProfile() {
        val leo = register("leo")
        signIn(leo)
        val edit = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        edit.findViewById<View>(R.id.tvAddYourAudio).performClick()
        // The right button of this dialog is what leads to the permission request checked next.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnRight).performClick()
        val asked = shadowOf(edit).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.RECORD_AUDIO))
        shadowOf(edit.application).grantPermissions(*asked.requestedPermissions)
        // Granting a permission does not call the activity back, so the result is delivered by
        // hand. An IntArray of zeros means PERMISSION_GRANTED for every requested permission.
        edit.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        val recorder = follow(edit, AudioRecorderActivity::class.java)

        recorder.findViewById<View>(R.id.record).performClick()
        idle(200)
        // Real time passes as well as looper time. The wait then ends only once the timer reads
        // Utility.formatSeconds(2).
        Thread.sleep(1200)
        idleUntil { recorder.findViewById<TextView>(R.id.timer).text.toString() == Utility.formatSeconds(2) }
        recorder.findViewById<View>(R.id.record).performClick()
        idle(200)
        // Save shows only after the second click on record, which ends the recording.
        assertEquals(View.VISIBLE, recorder.findViewById<View>(R.id.tvSave).visibility)

        val wav = File(Utility.getAppSpecificAlbumStorageDir(recorder), "recorded_audio.wav")
        // The recorded file's path is given with a length of 2, matching the two seconds recorded.
        playable(wav.path, 2)
        recorder.findViewById<View>(R.id.play).performClick()
        idle(300)
        assertEquals(recorder.getString(R.string.recording_playing), recorder.findViewById<TextView>(R.id.status).text.toString())
        assertEquals(R.drawable.stop_button_1, icon(recorder.findViewById<ImageView>(R.id.play)))
        // A WAV file begins with the ASCII bytes RIFF, so the recorder wrote a WAV container.
        assertEquals("RIFF", String(wav.readBytes().copyOf(4)))

        recorder.findViewById<View>(R.id.tvSave).performClick()
        assertTrue(recorder.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(recorder).resultCode)
        // The recorder only sets its result, so the edit screen is given that result by hand, with
        // the intent it started for a result.
        shadowOf(edit).receiveResult(shadowOf(edit).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        assertEquals("Audio recorded successfully", ShadowToast.getTextOfLatestToast())
        // The upload ends asynchronously, so the profile is polled until voice_memo names a .wav
        // file.
        idleUntil { act(leo, "get_porfile", emptyMap()).getJSONObject("data").getString("voice_memo").endsWith(".wav") }
        assertEquals(View.VISIBLE, edit.findViewById<View>(R.id.llaudioPlay).visibility)
    }

    @Test
    fun theLegacyPodcastScreenPlaysItsSampleAndCollectsReactions() {
        signIn(register("leo"))
        val main = openMain()
        main.findViewById<View>(R.id.tvprodCastExplore).performClick()
        val list = follow(main, PodCastActivity::class.java)
        // Labels repeat across the five rows, so both the texts and their order are checked.
        assertEquals(listOf("Relationships", "Live Experience", "Guided", "Live Experience", "Relationships"),
            texts(list.findViewById(R.id.vContainer)))
        tapRow(list, R.id.podCastRecyclerView)
        val detail = follow(list, PoadCastDetailActivity::class.java)

        playable(detail.songUrl, 60)
        val play = detail.findViewById<ImageView>(R.id.imgPlay)
        play.performClick()
        assertEquals(R.drawable.icon_pause, icon(play))
        idle(3100)
        assertEquals("2.0", detail.findViewById<TextView>(R.id.tvplayingCount).text.toString())
        detail.findViewById<View>(R.id.imgHeart).performClick()
        detail.findViewById<View>(R.id.imgSmile).performClick()
        waitFor(detail, "leo")
        // The heart and smile taps are expected to give two rows with the user's name in the
        // reactions list.
        assertEquals(2, texts(detail.findViewById(R.id.recyclerView)).count { it == "leo" })
        play.performClick()
        // A second tap on play pauses, and the icon changes from icon_pause to audio__02.
        assertEquals(R.drawable.audio__02, icon(play))
    }
}
