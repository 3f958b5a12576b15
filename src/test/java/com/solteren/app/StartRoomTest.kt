/*
 * Robolectric tests of room creation: going live at once, rooms for followers, for chosen people
 * and one to one, a room prefilled from a podcast episode, and a scheduled room. Users and follows
 * are set up with user and act. StartRoomActivity and the pickers it opens are then driven through
 * their views, and each outcome is read from other users' dashboards, which shows who can see the
 * room. The type, text and tap extensions reach StartRoomActivity's views by id; createAs opens
 * the create menu as an ambassador, and pick taps list rows by their shown name.
 */
package com.solteren.app

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.solteren.app.activity.CoSpeakersChooseActivity
import com.solteren.app.activity.IntrestSelectionActivityTwo
import com.solteren.app.activity.PeopleChooseActivity
import com.solteren.app.activity.StartRoomActivity
import com.solteren.app.component.TagView
import com.solteren.app.fragment.ScheduleStartBottomSheet
import com.solteren.app.fragment.StartRoomTypeBottomSheet
import com.solteren.app.models.InterestsItem
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class StartRoomTest : HomeTestBase() {

    private fun StartRoomActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun StartRoomActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun StartRoomActivity.tap(id: Int) = findViewById<View>(id).performClick()

    /** Live rooms [who] sees on the home feed, by name. */
    private fun liveFor(who: JSONObject): List<JSONObject> = act(who, "dashboard").getJSONObject("data")
        .getJSONArray("happening_now").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }

    /** An ambassador opens the create menu and picks [option]. */
    private fun createAs(me: JSONObject, option: (StartRoomTypeBottomSheet) -> View): StartRoomActivity {
        val main = homeLoaded(me)
        main.binding!!.rlCreate.performClick()
        // The sheet is attached only once the looper runs, so this idles until it exists. For a
        // user without AMBASSADOR the same button opens ScheduleStartBottomSheet instead, as the
        // last test shows.
        idleUntil { main.supportFragmentManager.fragments.any { it is StartRoomTypeBottomSheet } }
        option(main.supportFragmentManager.fragments.filterIsInstance<StartRoomTypeBottomSheet>().single()).performClick()
        return follow(main, StartRoomActivity::class.java)
    }

    private fun pick(screen: Activity, vararg names: String) =
        names.forEach { rowOf(screen.window.decorView, it).findViewById<View>(R.id.textView6).performClick() }

    @Test
    fun anOpenRoomGoesLiveWithItsInterestsAndACoSpeaker() {
        val maya = user("maya"); val me = user("leo")
        act(me, "make_follow", mapOf("follow_user_id" to maya.getString("_id")))
        val main = homeLoaded(me)
        homeBinding(main).llGoLIveNow.performClick()
        val start = follow(main, StartRoomActivity::class.java)
        start.type(R.id.etName, "Late jazz"); start.type(R.id.etDescription, "Records after dark")
        start.tap(R.id.llselectIntrest)
        answer(start, IntrestSelectionActivityTwo::class.java) {
            listOf("Guided", "Music").forEach { t -> rowOf(it.window.decorView, t, TagView::class.java).performClick() }
            it.findViewById<View>(R.id.tvDone).performClick()
        }
        // The screen joins interests with a bare comma, while the stored tags checked below come
        // back as Guided, Music, with a space.
        assertEquals("Guided,Music", start.text(R.id.tvSelectIntrest))
        start.tap(R.id.llCoSpeaker)
        answer(start, CoSpeakersChooseActivity::class.java) { pick(it, "maya"); it.findViewById<View>(R.id.tvChooseCoSpeaker).performClick() }
        // The count in brackets is how many co-speakers were chosen.
        assertTrue(start.text(R.id.tvCoSpeaker).endsWith("(1)"))

        start.tap(R.id.tvStart)
        // Waits for StartRoomActivity to launch its next activity, then for MainActivity to set
        // liveAudioChatActivity2.
        idleUntil { shadowOf(start).peekNextStartedActivity() != null }
        val live = follow(start, MainActivity::class.java)
        idleUntil { live.liveAudioChatActivity2 != null }
        assertTrue(start.isFinishing)
        val room = liveFor(me).single()
        assertEquals("Late jazz", room.getString("name"))
        assertEquals("Guided, Music", room.getString("tags"))
        // The chosen co-speaker finds a cohost_offer on their dashboard whose room_id is the room
        // now live.
        val offer = act(maya, "dashboard").getJSONObject("data").getJSONArray("cohost_offer").getJSONObject(0)
        assertEquals(room.getString("_id"), offer.getString("room_id"))
    }

    @Test
    fun aFollowersRoomIsSeenByFollowersOnly() {
        val ava = user("ava", AMBASSADOR); val fan = user("fan"); val stranger = user("zed")
        act(fan, "make_follow", mapOf("follow_user_id" to ava.getString("_id")))
        val start = createAs(ava) { it.binding.llMyFolowerRoom }
        start.type(R.id.etName, "Fan club")
        start.tap(R.id.tvStart)
        idleUntil { start.isFinishing }
        // Only the follower sees the followers room; the user who follows no one sees none.
        assertEquals("Fan club", liveFor(fan).single().getString("name"))
        assertTrue(liveFor(stranger).isEmpty())
    }

    @Test
    fun aRoomForChosenPeopleNeedsSomeoneAndIsSeenByThemOnly() {
        val ava = user("ava", AMBASSADOR); val leo = user("leo"); val zed = user("zed")
        listOf(leo, zed).forEach { act(it, "make_follow", mapOf("follow_user_id" to ava.getString("_id"))) }
        val start = createAs(ava) { it.binding.llPeopelIChoose }
        start.type(R.id.etName, "Inner circle")
        start.tap(R.id.tvStart)
        // The toast is read straight after the click with no idling, so the empty people list is
        // refused by the click itself.
        assertEquals("Please choose people", ShadowToast.getTextOfLatestToast())

        start.tap(R.id.llAddPeople)
        answer(start, PeopleChooseActivity::class.java) { pick(it, "leo"); it.findViewById<View>(R.id.tvChoosePeople).performClick() }
        assertTrue(start.text(R.id.tvPeopel).endsWith("(1)"))
        start.tap(R.id.tvStart)
        idleUntil { start.isFinishing }
        assertEquals("Inner circle", liveFor(leo).single().getString("name"))
        assertTrue(liveFor(zed).isEmpty())
    }

    @Test
    fun aOneToOneRoomTakesOnePersonAndNoCoSpeakers() {
        val ava = user("ava", AMBASSADOR); val leo = user("leo"); val zed = user("zed")
        listOf(leo, zed).forEach { act(it, "make_follow", mapOf("follow_user_id" to ava.getString("_id"))) }
        val start = createAs(ava) { it.binding.llOneToOne }
        assertEquals(View.GONE, start.findViewById<View>(R.id.llCoSpeaker).visibility)
        start.type(R.id.etName, "Just us")
        start.tap(R.id.llOneToOne)
        // Both rows are tapped, but the count stays at one and only the person tapped second sees
        // the room, so each tap replaces the previous choice.
        answer(start, PeopleChooseActivity::class.java) { pick(it, "leo", "zed"); it.findViewById<View>(R.id.tvChoosePeople).performClick() }
        assertTrue(start.text(R.id.tvOneToOne).endsWith("(1)"))
        start.tap(R.id.tvStart)
        idleUntil { start.isFinishing }
        assertEquals("Just us", liveFor(zed).single().getString("name"))
        assertTrue(liveFor(leo).isEmpty())
    }

    @Test
    fun goingLiveFromAPodcastEpisodeFillsInTheRoom() {
        // The screen is built directly rather than reached from home, so the user is signed in
        // first.
        val me = user("leo"); signIn(me)
        val intent = Intent().putExtra("from", "start").putExtra("podcast_room_start", "podcast_room_start")
            .putExtra("podcast_room_title", "Re:maya \"Pilot\"").putExtra("podcast_room_description", "Talking about the pilot")
            .putParcelableArrayListExtra("podcast_room_interests", arrayListOf(InterestsItem("4", "Music"), InterestsItem("5", "Technology")))
        // The podcast extras fill in name, description and interests; the colon and quotes in the
        // title come through unchanged.
        val start = Robolectric.buildActivity(StartRoomActivity::class.java, intent).setup().get()
        assertEquals("Re:maya \"Pilot\"", start.text(R.id.etName))
        assertEquals("Talking about the pilot", start.text(R.id.etDescription))
        assertEquals("Music,Technology", start.text(R.id.tvSelectIntrest))
        start.tap(R.id.tvStart)
        idleUntil { start.isFinishing }
        // The two InterestsItem values become the room's tags, joined with a comma and a space.
        assertEquals("Music, Technology", liveFor(me).single().getString("tags"))
    }

    @Test
    fun aScheduledRoomIsSentInUtcEvenWhenRetriedAndOffersTheCalendar() = inZone("America/New_York") {
        val me = user("leo")
        val main = homeLoaded(me)
        main.binding!!.rlCreate.performClick()
        idleUntil { main.supportFragmentManager.fragments.any { it is ScheduleStartBottomSheet } }
        main.supportFragmentManager.fragments.filterIsInstance<ScheduleStartBottomSheet>().single().binding.llscheduleChat.performClick()
        // Next year is used so that 17 May is in the future whatever today's date is.
        val year = Calendar.getInstance().get(Calendar.YEAR) + 1
        answer(main, StartRoomActivity::class.java) { start ->
            start.tap(R.id.lldateOfBirth)
            (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(year, 4, 17); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
            // Idling the main looper runs the work the dialog's OK button posted, before the next
            // tap.
            shadowOf(Looper.getMainLooper()).idle()
            start.tap(R.id.tvTimeOfDay)
            (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(18, 30); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
            shadowOf(Looper.getMainLooper()).idle()
            // The date picker's month is zero-based, so the 4 passed to updateDate shows as 5
            // (May) in tvMonths.
            assertEquals("17", start.text(R.id.tvDate)); assertEquals("5", start.text(R.id.tvMonths))
            start.tap(R.id.tvSchedule)
            // Scheduling without a name is refused first; the second attempt below, made after the
            // name is typed, is the retry the test name refers to.
            idleUntil { ShadowToast.getTextOfLatestToast() == "Please enter room name" }
            start.type(R.id.etName, "Sunday brunch")
            start.tap(R.id.tvSchedule)
            idleUntil { start.isFinishing }
        }
        // The picked moment in local time. In America/New_York, 18:30 on 17 May is daylight time,
        // UTC-4, so the expected text is year-05-17T22:30.
        val picked = Calendar.getInstance().apply { set(year, 4, 17, 18, 30, 0) }
        val utc = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val room = act(me, "dashboard").getJSONObject("data").getJSONArray("upcomming").getJSONObject(0)
        assertEquals("Sunday brunch", room.getString("name"))
        // substring(0, 16) keeps only the date, hours and minutes.
        assertEquals(utc.format(picked.time), room.getString("scheduled_at").substring(0, 16))

        // After scheduling, the home screen asks whether to add the room to the calendar.
        // Accepting starts a calendar intent whose begin time is the picked moment.
        val prompt = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Add \"Sunday brunch\" to your calendar?", shadowOf(prompt).message.toString())
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val event = shadowOf(main).nextStartedActivity
        // Dividing by 60000 compares whole minutes, since picked keeps the milliseconds that
        // Calendar.getInstance() had.
        assertEquals(picked.timeInMillis / 60000, event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0) / 60000)
    }
}
