/*
 * Robolectric tests drive MainActivity and SplashScreen through their real views, then check
 * visibility, the fragment in R.id.fragment_container or under a tag, the latest ShadowDialog and
 * the next started Intent. Each test first signs a user in through the HomeTestBase helpers.
 * Fragment changes are awaited with idleUntil before the next assertion, since transactions and
 * server replies do not land at once. Prefs values such as the tutorial flag and profile
 * visibility are set before the tap they affect. The deep-link test goes from a VIEW intent on
 * SplashScreen to MainActivity via follow.
 */
package com.solteren.app

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.activity.ChatActivity
import com.solteren.app.activity.SplashScreen
import com.solteren.app.fragment.NotificationFragment
import com.solteren.app.fragment.OtherUserProfileFragment
import com.solteren.app.fragment.PodcastFragment
import com.solteren.app.fragment.ProfileFragment
import com.solteren.app.fragment.ScheduleStartBottomSheet
import com.solteren.app.fragment.StartRoomTypeBottomSheet
import com.solteren.app.utility.DeepLink
import com.solteren.app.utility.SharedPrefClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainScreenTest : HomeTestBase() {

    @Test
    fun theTutorialStepsThroughItsPagesAndIsNotShownAgain() {
        // The activity is built directly rather than through home, so the tutorial overlay can be
        // checked while it is still showing.
        signIn(user("leo"))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val b = main.binding!!
        assertEquals(View.VISIBLE, b.clTutorial.visibility)
        // Each tap on the overlay moves one page: one tap shows groupT2, two more reach groupT4
        // with the tap hint hidden, and a fourth hides the overlay.
        b.clTutorial.performClick()
        assertEquals(View.VISIBLE, b.groupT2.visibility)
        b.clTutorial.performClick(); b.clTutorial.performClick()
        assertEquals(View.VISIBLE, b.groupT4.visibility)
        assertEquals(View.INVISIBLE, b.groupTap.visibility)
        b.clTutorial.performClick()
        assertEquals(View.GONE, b.clTutorial.visibility)
        // A fresh activity instance keeps the overlay gone, so dismissing it has to be remembered
        // outside the activity.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(View.GONE, again.binding!!.clTutorial.visibility)
    }

    @Test
    fun theTabsSwitchScreensAndBackOnAMainTabAsksBeforeLeaving() {
        val main = home(user("leo"))
        val b = main.binding!!
        val fm = main.supportFragmentManager
        // Each tab tap is followed by a wait for the matching fragment to sit in the container,
        // because the replace is not applied synchronously.
        b.rlSearch.performClick(); idleUntil { fm.findFragmentById(R.id.fragment_container) is PodcastFragment }
        b.rlNotification.performClick(); idleUntil { fm.findFragmentById(R.id.fragment_container) is NotificationFragment }
        b.rlProfile.performClick(); idleUntil { fm.findFragmentById(R.id.fragment_container) is ProfileFragment }
        b.rlHome.performClick(); idleUntil { fm.findFragmentByTag("HomeFragment") != null }

        // Back on the home tab shows a confirmation dialog instead of closing, and its left button
        // is the one expected to finish the activity.
        main.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(main.getString(R.string.want_exit_from_app), dialog.findViewById<TextView>(R.id.tvDialogMsg).text.toString())
        dialog.findViewById<View>(R.id.btnLeft).performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun createOffersScheduleOrStartToAUserWhoIsNoAmbassador() {
        val main = home(user("leo"))
        // A user created without AMBASSADOR gets the schedule-or-start sheet from the create tab.
        main.binding!!.rlCreate.performClick()
        idleUntil { main.supportFragmentManager.fragments.any { it is ScheduleStartBottomSheet } }
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<ScheduleStartBottomSheet>().single()
        // Choosing schedule starts the next screen with the extra from = "schedule", and the sheet
        // then dismisses itself.
        sheet.binding.llscheduleChat.performClick()
        assertEquals("schedule", shadowOf(main).nextStartedActivity.getStringExtra("from"))
        idleUntil { main.supportFragmentManager.fragments.none { it is ScheduleStartBottomSheet } }
    }

    @Test
    fun anAmbassadorChoosesAmongTheRoomTypesTheServerAllows() {
        val main = home(user("ava", AMBASSADOR))
        // The create tap waits until Utility.roomType has a value, and all three room options on
        // the sheet are then expected to be visible.
        idleUntil { com.solteren.app.utility.Utility.roomType != null }
        main.binding!!.rlCreate.performClick()
        idleUntil { main.supportFragmentManager.fragments.any { it is StartRoomTypeBottomSheet } }
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<StartRoomTypeBottomSheet>().single()
        listOf(sheet.binding.llMyFolowerRoom, sheet.binding.llPeopelIChoose, sheet.binding.llOneToOne)
            .forEach { assertEquals(View.VISIBLE, it.visibility) }
        sheet.binding.llOneToOne.performClick()
        // The one-to-one option passes from = "one_to_one" to the started screen.
        assertEquals("one_to_one", shadowOf(main).nextStartedActivity.getStringExtra("from"))
    }

    @Test
    fun aPrivateProfileIsToldToGoPublicBeforeCreating() {
        val main = home(user("leo"))
        // The flag is stored as the string "false" and set after home is built, so only the create
        // tap sees it.
        Prefs.putString(SharedPrefClass.is_profile_visible, "false")
        // With a private profile, the create tab shows a message dialog and opens no sheet, and
        // closing the dialog leaves nothing behind.
        main.binding!!.rlCreate.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(main.getString(R.string.msg_public_profile_detail), dialog.findViewById<TextView>(R.id.tvMessage).text.toString())
        dialog.findViewById<View>(R.id.btnClosed).performClick()
        assertFalse(dialog.isShowing)
        assertTrue(main.supportFragmentManager.fragments.none { it is ScheduleStartBottomSheet })
    }

    @Test
    fun aChatNotificationOpensTheChatOverHomeAndOthersOpenNotifications() {
        signIn(user("leo"))
        // Setting the tutorial flag skips the overlay, so the launch intent is handled straight
        // away.
        Prefs.putBoolean(SharedPrefClass.tutorial, true)
        // The extras type "11" and conversation_id arrive as if from a tapped push, and
        // ChatActivity is expected to start with that id while HomeFragment is still placed
        // beneath it.
        val chat = Robolectric.buildActivity(MainActivity::class.java,
            Intent().putExtra("type", "11").putExtra("conversation_id", "c1")).setup().get()
        val started = shadowOf(chat).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, started.component?.className)
        assertEquals("c1", started.getStringExtra("conversation_id"))
        assertTrue(chat.supportFragmentManager.findFragmentByTag("HomeFragment") != null)

        // Any other type, here "3", is expected to land on NotificationFragment instead.
        val other = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("type", "3")).setup().get()
        assertTrue(other.supportFragmentManager.findFragmentByTag("NotificationFragment") != null)
    }

    @Test
    fun aSharedProfileLinkOpensThatProfileInTheMainScreen() {
        val maya = user("maya")
        signIn(user("leo"))
        Prefs.putString(SharedPrefClass.redirect_screen, "0")
        // The link carries maya's _id while leo is signed in, so the profile opened belongs to
        // another user.
        val link = Uri.parse(DeepLink.makeProfilePayloadUrl(maya.getString("_id")))
        val splash = Robolectric.buildActivity(SplashScreen::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        // The test waits for the splash to start an activity before follow builds that activity.
        idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val main = follow(splash, MainActivity::class.java)
        // The fragment is found by its tag, and its otherUserId argument must equal maya's _id.
        val profile = main.supportFragmentManager.findFragmentByTag("OtherUserProfileFragment") as OtherUserProfileFragment
        assertEquals(maya.getString("_id"), profile.arguments?.getString("otherUserId"))
    }
}
