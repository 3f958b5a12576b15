/*
 * Two launches of SplashScreen. With no saved session it leads to OnBoardingActivity and, through
 * its sign-in link, to SignInActivity. With a signed-in user whose redirect_screen pref is 0, it
 * opens MainActivity, and the home feed shows a room created by another user.
 */
package com.solteren.app

import android.widget.TextView
import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.activity.OnBoardingActivity
import com.solteren.app.activity.SignInActivity
import com.solteren.app.activity.SplashScreen
import com.solteren.app.utility.SharedPrefClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {
    @Test
    fun withoutATokenTheSplashLeadsToOnBoardingAndOnToSignIn() {
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        val onBoarding = follow(splash, OnBoardingActivity::class.java)
        onBoarding.findViewById<TextView>(R.id.tvSignIn).performClick()
        follow(onBoarding, SignInActivity::class.java)
    }

    @Test
    fun aSignedInUserPastOnboardingLandsOnTheHomeFeed() {
        val owner = register("maya")
        // The other user sets a user name and creates a public room, so the feed has a known room
        // to show.
        post("update_username", mapOf("user_id" to owner.getString("_id"), "username" to "maya"), owner.getString("auth_token"))
        post("rooms/create_room_by_user", mapOf("user_id" to owner.getString("_id"), "name" to "Morning jazz", "desc" to "Records and talk",
            "interests" to "4", "is_public" to "1", "plateform" to "android"), owner.getString("auth_token"))
        signIn(register("leo"))
        // 0 is the value Accounts.advance uses for finished onboarding, so the splash goes home
        // rather than to an onboarding step.
        Prefs.putString(SharedPrefClass.redirect_screen, "0")

        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        idleUntil { org.robolectric.Shadows.shadowOf(splash).peekNextStartedActivity() != null }
        val main = follow(splash, MainActivity::class.java)
        idleUntil { texts(main.window.decorView).contains("Morning jazz") }
        assertEquals(MainActivity::class.java, main.javaClass)
    }
}
