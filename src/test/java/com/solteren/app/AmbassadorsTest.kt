/*
 * Drives the last onboarding step against the backend. An account that has finished the earlier
 * profile steps signs in, and the splash screen, routed by the stored redirect_screen value, opens
 * the suggestions screen. Next is refused with a toast while only two people are followed, and
 * goes on to the home screen once a third is tapped. The test then checks that redirect_screen is
 * back to "0" and that the backend lists exactly the three other accounts as followed.
 */
package com.solteren.app

import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.activity.AmbassadorsActivity
import com.solteren.app.activity.SplashScreen
import com.solteren.app.utility.SharedPrefClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AmbassadorsTest : HomeTestBase() {

    @Test
    fun theLastOnboardingStepAsksToFollowThreeSuggestedPeopleThenOpensHome() {
        // These three accounts give the suggestion list rows to tap, and their ids are the
        // expected following list at the end.
        val others = listOf("maya", "nina", "omar").map { user(it) }
        val me = register("leo")
        // These updates are sent in this order before signing in, so the account counts as having
        // finished each earlier onboarding step.
        listOf("update_username" to mapOf("username" to "leo"), "update_user_dob" to mapOf("dob" to "01/02/2000"),
            "update_user_terms_condition" to mapOf("terms_cond_accept" to "1"), "update_user_interest" to mapOf("user_interest" to "4"))
            .forEach { (path, fields) -> act(me, path, fields) }
        signIn(me)
        Prefs.putString(SharedPrefClass.redirect_screen, "5")
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        // The splash screen starts its next activity asynchronously, so the looper runs until one
        // has been requested.
        idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val friends = follow(splash, AmbassadorsActivity::class.java)
        val root = friends.window.decorView

        listOf("maya", "nina").forEach { tapRow(root, it) }
        friends.findViewById<android.view.View>(R.id.tvNext).performClick()
        assertEquals(friends.getString(R.string.mske_3_friends), ShadowToast.getTextOfLatestToast())

        tapRow(root, "omar")
        friends.findViewById<android.view.View>(R.id.tvNext).performClick()
        idleUntil { shadowOf(friends).peekNextStartedActivity() != null }
        follow(friends, MainActivity::class.java)
        assertEquals("0", Prefs.getString(SharedPrefClass.redirect_screen, ""))
        val following = act(me, "get_following").getJSONArray("data")
        // Both sides are compared as sets, so the order in which the backend lists follows does
        // not matter.
        assertEquals(others.map { it.getString("_id") }.toSet(), (0 until following.length()).map { following.getJSONObject(it).getString("_id") }.toSet())
    }
}
