/*
 * Robolectric tests of RoomDetailActivity for rooms scheduled through the backend. Each test
 * schedules a room at one fixed time, opens it from a home feed or from the user's upcoming list,
 * and checks the owner's and a guest's controls against server state. schedule and upcoming call
 * the server directly, while openFromHome walks the UI path from MainActivity to the detail
 * screen. Two tests pin a non-UTC zone to show that the schedule time stays in UTC through edits
 * and through calendar export.
 */
package com.solteren.app

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.solteren.app.activity.ProfileSettingActivity
import com.solteren.app.activity.RoomDetailActivity
import com.solteren.app.activity.SplashScreen
import com.solteren.app.fragment.ScheduleUpdateBottomSheet
import com.solteren.app.fragment.UserUpcomingRoomsFragment
import com.solteren.app.utility.SharedPrefClass
import com.pixplicity.easyprefs.library.Prefs
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RoomDetailTest : HomeTestBase() {
    /**
     * Schedule time without a zone suffix; the server echoes it back in ISO UTC form, and the
     * calendar test parses it as UTC.
     */
    private val at = "2099-03-04 17:00:00"

    /**
     * Schedules a room for owner with a description that contains a link, one interest and the
     * fixed time.
     */
    private fun schedule(owner: JSONObject, name: String) =
        act(owner, "rooms/schedule", mapOf("name" to name, "desc" to "See https://example.com", "interests" to "4", "schedule_date" to at))

    /**
     * The dashboard's upcoming array for who, read straight from the server.
     */
    private fun upcoming(who: JSONObject) = act(who, "dashboard").getJSONObject("data").getJSONArray("upcomming")

    /** [me] taps the upcoming room [name] on the home feed. */
    private fun openFromHome(me: JSONObject, name: String): RoomDetailActivity {
        // home opens MainActivity for me; the detail screen is then taken from the activity that
        // the row tap started.
        val main = home(me)
        tapRow(main.window.decorView, name)
        return follow(main, RoomDetailActivity::class.java)
    }

    /**
     * Short view and text lookups on the detail screen, used by the assertions below.
     */
    private fun RoomDetailActivity.view(id: Int) = findViewById<View>(id)
    private fun RoomDetailActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun theOwnerSeesTheRoomWithItsControlsAndStartsItLive() {
        val maya = user("maya"); schedule(maya, "Evening poetry")
        val detail = openFromHome(maya, "Evening poetry")
        assertEquals("See https://example.com", detail.text(R.id.tvDescription))
        // The date label must equal the app's own convertDate output for the ISO form of the fixed
        // time, so the check holds in any zone.
        assertEquals(com.solteren.app.utility.Utility.convertDate("2099-03-04T17:00:00.000Z"), detail.text(R.id.tvDate))
        assertEquals(detail.getString(R.string.start_schedule_room), detail.text(R.id.tvstartAndJoin))
        // The owner sees delete and edit, while flag and notify stay hidden.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE),
            listOf(R.id.tvDelete, R.id.tvEdit, R.id.flagScheduleRoom, R.id.tvNotify).map { detail.view(it).visibility })
        detail.view(R.id.llstartRoom).performClick()
        // Starting the room waits for the next activity; MainActivity must then open the live
        // chat, and the server must list the room as happening now.
        idleUntil { shadowOf(detail).peekNextStartedActivity() != null }
        val main = follow(detail, MainActivity::class.java)
        idleUntil { main.liveAudioChatActivity2 != null }
        assertEquals("Evening poetry", act(maya, "dashboard").getJSONObject("data").getJSONArray("happening_now").getJSONObject(0).getString("name"))
    }

    @Test
    fun aGuestJoinsTheScheduledRoomOnceAndIsThenToldTheyWillBeNotified() {
        val maya = user("maya"); val leo = user("leo")
        act(leo, "make_follow", mapOf("follow_user_id" to maya.getString("_id")))
        schedule(maya, "Evening poetry")
        val detail = openFromHome(leo, "Evening poetry")
        assertEquals(detail.getString(R.string.join_schedule_room), detail.text(R.id.tvstartAndJoin))
        // A guest sees the flag and join controls but not delete or edit.
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE, View.VISIBLE),
            listOf(R.id.tvDelete, R.id.tvEdit, R.id.flagScheduleRoom, R.id.llstartRoom).map { detail.view(it).visibility })
        detail.view(R.id.llstartRoom).performClick()
        // Joining finishes the detail screen with a toast naming the room; when the room is opened
        // again, the join button is gone.
        idleUntil { detail.isFinishing }
        assertEquals("You have joined \"Evening poetry\"", ShadowToast.getTextOfLatestToast())
        val again = openFromHome(leo, "Evening poetry")
        assertEquals(View.GONE, again.view(R.id.llstartRoom).visibility)
    }

    @Test
    fun editingOnlyTheTitleKeepsTheTimeInAnyZone() = inZone("Asia/Kolkata") {
        val maya = user("maya"); schedule(maya, "Evening poetry")
        val detail = openFromHome(maya, "Evening poetry")
        detail.view(R.id.tvEdit).performClick()
        idleUntil { detail.supportFragmentManager.findFragmentByTag("ScheduleUpdateBottomSheet") != null }
        val sheet = detail.supportFragmentManager.findFragmentByTag("ScheduleUpdateBottomSheet") as ScheduleUpdateBottomSheet
        sheet.binding.etName.setText("Poetry at dusk")
        // The sheet's schedule button submits the edit, and the new title appearing on the detail
        // screen marks completion.
        sheet.binding.llscheduleChat.performClick()
        idleUntil { detail.text(R.id.tvName) == "Poetry at dusk" }
        val room = upcoming(maya).getJSONObject(0)
        assertEquals("Poetry at dusk", room.getString("name"))
        // Only the name changed, and scheduled_at keeps the ISO UTC form of the fixed time.
        assertEquals("2099-03-04T17:00:00.000Z", room.getString("scheduled_at"))
    }

    @Test
    fun theOwnerDeletesTheRoom() {
        val maya = user("maya"); schedule(maya, "Evening poetry")
        val detail = openFromHome(maya, "Evening poetry")
        detail.view(R.id.tvDelete).performClick()
        // Deleting finishes the screen and leaves the owner's upcoming list empty.
        idleUntil { detail.isFinishing }
        assertEquals(0, upcoming(maya).length())
    }

    @Test
    fun theRoomGoesToTheCalendarAtItsUtcTime() = inZone("Asia/Kolkata") {
        val maya = user("maya"); schedule(maya, "Evening poetry")
        val detail = openFromHome(maya, "Evening poetry")
        detail.view(R.id.imgCalender).performClick()
        // The dialog's positive button leads to the calendar intent; idling the main looper lets
        // that posted work run before the intent is read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val event = shadowOf(detail).nextStartedActivity
        assertEquals("Evening poetry", event.getStringExtra(CalendarContract.Events.TITLE))
        // The begin time must equal the fixed time read as UTC; in the Kolkata zone a local
        // reading would differ by the zone's offset.
        val utc = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
        assertEquals(utc.parse(at)!!.time, event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
    }

    @Test
    fun aSharedRoomLinkOpensTheSameRoom() {
        val maya = user("maya"); val leo = user("leo"); schedule(maya, "Evening poetry")
        val detail = openFromHome(leo, "Evening poetry")
        detail.view(R.id.llShareRoom).performClick()
        // The share click starts a chooser whose wrapped intent carries the link as its text.
        val link = shadowOf(detail).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        Prefs.putString(SharedPrefClass.redirect_screen, "0")
        // A SplashScreen built from a VIEW intent with the link must lead to the same room with
        // the same date label.
        val splash = Robolectric.buildActivity(SplashScreen::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val opened = follow(splash, RoomDetailActivity::class.java)
        assertEquals("Evening poetry", opened.text(R.id.tvName))
        assertEquals(detail.text(R.id.tvDate), opened.text(R.id.tvDate))
    }

    @Test
    fun flaggingNeedsAReasonAndADescription() {
        val maya = user("maya"); val leo = user("leo"); schedule(maya, "Evening poetry")
        val detail = openFromHome(leo, "Evening poetry")
        detail.view(R.id.flagScheduleRoom).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Submitting with nothing chosen is refused for the missing reason, a reason without a
        // description is refused again, and both together produce the success dialog.
        dialog.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals("Please select valid reason.", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<View>(R.id.linearLayout9).performClick()
        dialog.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals("Please provide description.", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<EditText>(R.id.etOtherReason).setText("Spam links")
        dialog.findViewById<View>(R.id.btnSubmit).performClick()
        // The success dialog replaces the form, so the test waits until the latest dialog has a
        // description view.
        idleUntil { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvDescription) != null }
        assertEquals(detail.getString(R.string.flag_success_msg), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvDescription).text.toString())
    }

    @Test
    fun myUpcomingRoomsListTheRoomsIScheduleAndBackReturnsToSettings() {
        val maya = user("maya"); schedule(maya, "Evening poetry")
        signIn(maya)
        val settings = Robolectric.buildActivity(ProfileSettingActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.llScheduleRoom).performClick()
        val main = follow(settings, MainActivity::class.java)
        // The upcoming list fragment is found by tag on the MainActivity that settings started.
        val list = main.supportFragmentManager.findFragmentByTag("UserUpcomingRoomsFragment") as UserUpcomingRoomsFragment
        tapRow(list.requireView(), "Evening poetry")
        // Tapping the row starts RoomDetailActivity; nextStartedActivity removes each intent it
        // returns, so the later read sees only what back started.
        assertEquals(RoomDetailActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        main.onBackPressed()
        // Back from the upcoming list swaps in HomeFragment and also starts ProfileSettingActivity
        // again.
        idleUntil { main.supportFragmentManager.findFragmentByTag("HomeFragment") != null }
        assertEquals(ProfileSettingActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }
}
