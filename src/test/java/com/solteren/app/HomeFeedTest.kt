/*
 * Drives the home feed of the main screen against the test backend. Each test creates rooms,
 * schedules, recordings and co-host offers through act, opens home for the viewing account, then
 * taps the feed. It checks views, started intents, fragments found by tag and the dashboard data
 * that act returns. Waits use idleUntil on view or toast state.
 */
package com.solteren.app

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solteren.app.activity.StartRoomActivity
import com.solteren.app.fragment.OtherUserProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeFeedTest : HomeTestBase() {

    @Test
    fun theFeedShowsLiveAndUpcomingRoomsOffersAndActiveUsers() {
        val maya = user("maya"); val me = user("leo")
        // Maya's live room offers leo a co-host slot, so the co-host section appears for him.
        liveRoom(maya, "Morning jazz", mapOf("multiple_co_host[]" to me.getString("_id")))
        // A far-future schedule date keeps this room in the upcoming list.
        act(maya, "rooms/schedule", mapOf("name" to "Evening poetry", "desc" to "Verses", "interests" to "4",
            "schedule_date" to "2099-01-01 18:00:00"))
        val main = home(me)
        val root = main.window.decorView
        idleUntil { texts(root).containsAll(listOf("Morning jazz", "Evening poetry")) }
        val b = homeBinding(main)
        // While a room is live, Go live now stays hidden.
        assertEquals(View.GONE, b.llGoLIveNow.visibility)
        assertEquals(View.VISIBLE, b.llCoHost.visibility)
        assertEquals("Most active users", b.tvMostactiveUser.text.toString())
        assertTrue(texts(b.rvMostActiveUser).any { it.contains("maya") })
    }

    @Test
    fun tappingALiveRoomJoinsItAndOpensTheLiveSheetWhichBackCollapses() {
        val maya = user("maya"); val me = user("leo")
        val roomId = liveRoom(maya, "Morning jazz")
        val main = home(me)
        tapRow(main.window.decorView, "Morning jazz")
        // The join is complete once liveAudioChatActivity2 is set; the dashboard then counts two
        // members, maya and leo.
        idleUntil { main.liveAudioChatActivity2 != null }
        assertEquals(View.VISIBLE, main.binding!!.bottomSheet.root.visibility)
        val live = act(me, "dashboard").getJSONObject("data").getJSONArray("happening_now").getJSONObject(0)
        assertEquals(roomId, live.getString("_id"))
        assertEquals(2, live.getInt("room_members"))
        val sheet = BottomSheetBehavior.from(main.binding!!.bottomSheet.root)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.state)
        // Back on the expanded live sheet collapses it rather than leaving the screen.
        main.onBackPressed()
        idleUntil { sheet.state == BottomSheetBehavior.STATE_COLLAPSED }
    }

    @Test
    fun aRoomThatEndedBeforeTheTapShowsTheServerMessage() {
        val maya = user("maya"); val me = user("leo")
        val roomId = liveRoom(maya, "Morning jazz")
        val main = home(me)
        idleUntil { texts(main.window.decorView).contains("Morning jazz") }
        // The room is closed after the feed has shown it. The tap then meets an ended room: a
        // toast, the row gone from the feed and no live sheet opened.
        act(maya, "rooms/close", mapOf("room_id" to roomId))
        tapRow(main.window.decorView, "Morning jazz")
        idleUntil { ShadowToast.getTextOfLatestToast() == "This room has ended" }
        idleUntil { !texts(main.window.decorView).contains("Morning jazz") }
        assertEquals(null, main.liveAudioChatActivity2)
    }

    @Test
    fun withNothingLiveGoLiveNowOpensTheStartRoomScreen() {
        val main = home(user("leo"))
        val b = homeBinding(main)
        idleUntil { b.llGoLIveNow.visibility == View.VISIBLE }
        b.llGoLIveNow.performClick()
        // Read without waiting: the click has already started StartRoomActivity, with from set to
        // start.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(StartRoomActivity::class.java.name, intent.component?.className)
        assertEquals("start", intent.getStringExtra("from"))
    }

    @Test
    fun acceptingACoHostOfferMakesMeCoHostAndClearsTheOffer() {
        val maya = user("maya"); val me = user("leo")
        liveRoom(maya, "Morning jazz", mapOf("multiple_co_host[]" to me.getString("_id")))
        val main = home(me)
        val b = homeBinding(main)
        idleUntil { b.llCoHost.visibility == View.VISIBLE && b.rvCoHost.childCount > 0 }
        b.rvCoHost.getChildAt(0).findViewById<View>(R.id.tvAccept).performClick()
        // Accepting shows a toast and hides the offer section. The dashboard then records
        // offer_status 1 on leo's co-host entry.
        idleUntil { ShadowToast.getTextOfLatestToast() == "Co-host offer accepted" }
        idleUntil { b.llCoHost.visibility == View.GONE }
        val coHost = act(me, "dashboard").getJSONObject("data").getJSONArray("happening_now").getJSONObject(0)
            .getJSONArray("multiple_co_host").getJSONObject(0)
        assertEquals(1, coHost.getInt("offer_status"))
    }

    @Test
    fun tappingAnActiveUserOpensTheirProfile() {
        val maya = user("maya"); val me = user("leo")
        liveRoom(maya, "Morning jazz")
        val main = home(me)
        val b = homeBinding(main)
        idleUntil { b.rvMostActiveUser.childCount > 0 }
        b.rvMostActiveUser.getChildAt(0).performClick()
        // The profile fragment is found by tag and must carry maya's id as otherUserId.
        idleUntil { main.supportFragmentManager.findFragmentByTag("OtherUserProfileFragment") != null }
        val profile = main.supportFragmentManager.findFragmentByTag("OtherUserProfileFragment") as OtherUserProfileFragment
        assertEquals(maya.getString("_id"), profile.arguments?.getString("otherUserId"))
    }

    @Test
    fun aRecordedRoomPlaysInTheRecordedSheetAndLoadMoreListsThemAll() {
        val maya = user("maya"); val me = user("leo")
        val roomId = liveRoom(maya, "Morning jazz")
        // Recording is started and stopped with the room id as cname. The room is then closed, so
        // it appears among the recorded rooms.
        act(maya, "recording/start", mapOf("cname" to roomId))
        act(maya, "recording/stop", mapOf("cname" to roomId))
        act(maya, "rooms/close", mapOf("room_id" to roomId))
        val main = home(me)
        val b = homeBinding(main)
        idleUntil { b.llRecordedRoom.visibility == View.VISIBLE && b.recordedRoomRecyclerView.childCount > 0 }
        b.recordedRoomRecyclerView.getChildAt(0).performClick()
        idleUntil { main.recordedRoomDetailActivity != null }
        assertEquals(View.VISIBLE, main.binding!!.recordedRoomBottomSheet.root.visibility)
        // Load more opens the full list as a fragment, found by its tag.
        b.btnLoadMoreRecordedRoom.performClick()
        idleUntil { main.supportFragmentManager.findFragmentByTag("MoreRecordRoomFragment") != null }
    }

    @Test
    fun theHeaderShortcutsOpenSearchMessagesPodcastsAndTheFullLists() {
        val main = home(user("leo"))
        val b = homeBinding(main)
        // Each click's started intent is taken before the next click, so the list of names pairs
        // in order with the list of views.
        val opened = listOf(b.imgMessage, b.tvprodCastExplore, b.tvhappenigExplore, b.tvUpcomigRoomExplore).map {
            it.performClick(); shadowOf(main).nextStartedActivity.component!!.shortClassName
        }
        assertEquals(listOf(".activity.MessageActivity", ".activity.PodCastActivity", ".activity.HappeningNowActivity",
            ".activity.UpComingRoomsActivity"), opened)
        // Search opens a fragment rather than an activity.
        b.imgSearch.performClick()
        idleUntil { main.supportFragmentManager.findFragmentByTag("SearchFragment") != null }
    }
}
