/*
 * Robolectric tests of the notifications tab create rows through server actions by a second
 * account, read each row as text and tap it to check where it leads. openNotifications taps Home
 * and then Notifications and returns the list, so the tests call it again after each tap that
 * leaves the list. One test swaps in an adapter with hand-made NotificationModel rows to check how
 * dates show in another time zone. Another enters through a tapped push.
 */
package com.solteren.app

import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.solteren.app.adaptor.NotificationAdapter
import com.solteren.app.fragment.NotificationFragment
import com.solteren.app.fragment.OtherUserProfileFragment
import com.solteren.app.models.NotificationModel
import com.solteren.app.models.Upcomming
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationTest : PeopleTest() {

    private fun MainActivity.openNotifications(): RecyclerView {
        tap(binding!!.rlHome)
        tap(binding!!.rlNotification)
        idleUntil { shown() is NotificationFragment }
        return shown()!!.find(R.id.recyclerView)
    }

    @Test
    fun notificationsListWhatHappenedAndLeadToTheUserTheRoomAndTheLiveRoom() {
        val (me, main) = signedIn("jo")
        val kim = account("kim")
        me.does("make_follow", "follow_user_id" to kim.getString("_id"))
        kim.does("make_follow", "follow_user_id" to me.getString("_id"))
        // 86_400_000 ms is one day, so the schedule_date sent is 24 hours ahead in UTC, in the
        // yyyy-MM-dd HH:mm:ss form.
        val tomorrow = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(System.currentTimeMillis() + 86_400_000L))
        kim.does("rooms/schedule", "name" to "Book club", "interests" to "1", "schedule_date" to tomorrow)
        kim.does("rooms/create_room_by_user", "name" to "Open mic", "interests" to "4", "is_public" to "1", "plateform" to "android")

        val list = main.openNotifications()
        // Three rows are expected, newest first: the live room created last tops the list and
        // kim's follow sits at the bottom.
        idleUntil { list.childCount == 3 }
        val rows = rowTexts(list)
        assertTrue(rows[0], rows[0].startsWith("Live now kim is live: \"Open mic\""))
        assertTrue(rows[1], rows[1].startsWith("Room scheduled kim scheduled \"Book club\""))
        assertTrue(rows[2], rows[2].startsWith("New follower kim started following you"))
        // The date part must look like "Jan-05-2024 7:30": a three-letter month, a two-digit day,
        // a four-digit year and an hour of one or two digits.
        assertTrue(rows[2], Regex("[A-Z][a-z]{2}-\\d\\d-\\d{4} \\d{1,2}:\\d\\d").containsMatchIn(rows[2]))

        tapRow(list, "New follower")
        idleUntil { (main.shown() as? OtherUserProfileFragment)?.binding?.tvName?.text.toString() == "kim" }

        // Each row tap leaves the list, so the list is reopened before the next row is found.
        tapRow(main.openNotifications(), "Room scheduled")
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        // The scheduled room is passed as JSON in roomDetail and parsed back to check its name and
        // owner.
        val room = Gson().fromJson(shadowOf(main).nextStartedActivity.getStringExtra("roomDetail"), Upcomming::class.java)
        assertEquals("Book club" to kim.getString("_id"), room.name to room.userId)

        tapRow(main.openNotifications(), "Live now")
        idleUntil { main.liveAudioChatActivity2 != null }
    }

    @Test
    fun aNotificationFromNoonUtcKeepsItsDayAndOneWithoutATimeStillShows() = inZone("America/New_York") {
        val (_, main) = signedIn("noa")
        // Worked case: 12:30 at +0000 is 7:30 in New York in January (UTC-5) and still falls on
        // Jan 5, so the row shows "Jan-05-2024 7:30". The row with no createdAt still renders,
        // with its title first.
        val rows = arrayListOf(NotificationModel("Noon", createdAt = "2024-01-05T12:30:00+0000"), NotificationModel("Undated"))
        val list = main.openNotifications()
        idleUntil { list.adapter != null } // the screen's own list has come, and is replaced by these rows
        list.adapter = NotificationAdapter(main, rows)
        idleUntil { list.childCount == 2 }
        assertEquals(listOf("Noon", "Jan-05-2024 7:30"), texts(list.getChildAt(0)).filter { it.isNotEmpty() })
        assertEquals("Undated", texts(list.getChildAt(1)).first())
    }

    @Test
    fun aTappedPushOtherThanChatOrPodcastOpensTheNotifications() {
        val (me, _) = signedIn("mia")
        account("ray").does("make_follow", "follow_user_id" to me.getString("_id"))
        // Type "1" is neither chat nor podcast, so the tapped push is expected to open the
        // notification list, which holds ray's one follow.
        val main = pushTapped("New follower", "ray started following you", mapOf("type" to "1"))
        idleUntil { main.shown() is NotificationFragment && main.shown()!!.find<RecyclerView>(R.id.recyclerView).childCount == 1 }
    }
}
