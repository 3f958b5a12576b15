/*
 * Launches SplashScreen through its full lifecycle with one of three inputs (a push's extras, a
 * stored onboarding step, or an ACTION_VIEW intent carrying a shared link) and checks which
 * activity it starts next and with which extras. setUp first creates a public room owned by one
 * registered user and then signs a second user in, so every link points at a room the signed-in
 * guest does not own. launch and link only build the splash and the intent; each test then reads
 * the intent the splash started and compares its class and extras.
 */
package com.solteren.app

import android.content.Intent
import android.net.Uri
import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.activity.GuidlineActivity
import com.solteren.app.activity.RoomDetailActivity
import com.solteren.app.activity.SplashScreen
import com.solteren.app.models.RecordRoom
import com.solteren.app.utility.DeepLink
import com.solteren.app.utility.SharedPrefClass
import com.solteren.app.utility.Utility
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J1 launch routing (push clicks, an unfinished onboarding) and J2 shared links opened at launch. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest : AppTest() {
    private lateinit var roomId: String

    @Before
    fun setUp() {
        // The nanoTime suffix gives the host and guest of each run names that differ from every
        // earlier run.
        val host = onboarded(register("host${System.nanoTime()}"))
        // Kept so the link tests can build room, live-chat and recording URLs for a room that
        // really exists on the backend.
        roomId = post("rooms/create_room_by_user", mapOf("user_id" to host.getString("_id"), "name" to "Morning jazz",
            "desc" to "Records and talk", "interests" to "4", "is_public" to "1"), host.getString("auth_token"))
            .getJSONObject("data").getString("_id")
        signIn(onboarded(register("guest${System.nanoTime()}")))
    }

    private fun launch(intent: Intent = Intent()): SplashScreen =
        Robolectric.buildActivity(SplashScreen::class.java, intent).setup().get()

    private fun link(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url))

    @Test
    fun aPushClickHandsItsExtrasToHome() {
        // The push's extras reach MainActivity unchanged: the test sends a type and a title and
        // expects the same two strings on the started intent.
        val home = nextStarted(launch(Intent().putExtra("type", "33").putExtra("title", "New follower")))
        assertEquals(MainActivity::class.java.name, home.component?.className)
        assertEquals("33", home.getStringExtra("type"))
        assertEquals("New follower", home.getStringExtra("title"))
    }

    @Test
    fun anUnfinishedOnboardingResumesAtItsStep() {
        // A stored redirect step means onboarding was left unfinished; with step "3" the splash
        // starts GuidlineActivity instead of MainActivity.
        Prefs.putString(SharedPrefClass.redirect_screen, "3")
        assertEquals(GuidlineActivity::class.java.name, nextStarted(launch()).component?.className)
    }

    @Test
    fun aSharedRoomLinkOpensTheRoomDetails() {
        // The room travels as a JSON string in the "roomDetail" extra, so the test parses it to
        // check the name given in setUp.
        val opened = nextStarted(launch(link(DeepLink.makeRoomPayloadUrl(roomId))))
        assertEquals(RoomDetailActivity::class.java.name, opened.component?.className)
        assertEquals("Morning jazz", JSONObject(opened.getStringExtra("roomDetail")!!).getString("name"))
    }

    @Test
    fun aSharedLiveChatLinkJoinsTheLiveRoom() {
        // A live-chat link routes to home with the room's id as channel_id, its name and the
        // "audience" role, so the guest enters as a listener.
        val home = nextStarted(launch(link(DeepLink.makeLiveChatPayloadUrl(roomId))))
        assertEquals(roomId, home.getStringExtra("channel_id"))
        assertEquals("Morning jazz", home.getStringExtra("roomName"))
        assertEquals("audience", home.getStringExtra("userType"))
    }

    @Test
    fun aLiveChatLinkWhileInAnotherRoomStillRoutesHome() {
        // With the user already marked as inside a live room, the link still opens MainActivity,
        // but with no channel_id, so no second room is joined.
        Utility.setUserInLiveRoom(true)
        val home = nextStarted(launch(link(DeepLink.makeLiveChatPayloadUrl(roomId))))
        assertEquals(MainActivity::class.java.name, home.component?.className)
        assertEquals(null, home.getStringExtra("channel_id"))
    }

    @Test
    fun aSharedRecordedRoomLinkPlaysItAtHome() {
        val home = nextStarted(launch(link(DeepLink.makeRecordingRoomPayloadUrl(roomId))))
        assertEquals("recording_room", home.getStringExtra("DeepLink"))
        assertEquals("Morning jazz", home.getParcelableExtra<RecordRoom>("recordRoom")!!.roomName)
    }

    @Test
    fun aLinkToAMissingRoomSaysSoAndStillRoutes() {
        // An id the backend does not know produces a "Room not found" toast, and routing to
        // MainActivity still goes ahead.
        val splash = launch(link(DeepLink.makeRoomPayloadUrl("no-such-room")))
        assertEquals("Room not found", awaitToast())
        assertEquals(MainActivity::class.java.name, nextStarted(splash).component?.className)
    }

    @Test
    fun anotherLinkOfTheSiteStillRoutes() {
        // A URL that matches none of the link kinds falls through to the ordinary launch route.
        val splash = launch(link("https://sample-app.example/about"))
        assertEquals(MainActivity::class.java.name, nextStarted(splash).component?.className)
    }
}
