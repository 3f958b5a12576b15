/*
 * Robolectric tests of ProfileSettingActivity for a freshly onboarded account: privacy and
 * notification toggles, logging out, deleting the account, sharing the profile link, the help
 * pages and the podcast shortcut. Each test starts from the setUp sign-in and checks its results
 * both in local Prefs and on the server through profile.
 */
package com.solteren.app

import android.content.Intent
import android.widget.TextView
import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.activity.OnBoardingActivity
import com.solteren.app.activity.ProfileSettingActivity
import com.solteren.app.activity.SplashScreen
import com.solteren.app.utility.SharedPrefClass
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J16 settings toggles, J17 log out, J18 delete account, J19 share profile, J20-J21 rate and help, J22 shortcuts. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest : AppTest() {
    /**
     * A newly onboarded account is created for each test.
     */
    private lateinit var me: JSONObject
    private lateinit var settings: ProfileSettingActivity

    @Before
    fun setUp() {
        // The nanoTime suffix gives each test a distinct account name.
        me = onboarded(register("set${System.nanoTime()}"))
        signIn(me)
        settings = Robolectric.buildActivity(ProfileSettingActivity::class.java).setup().get()
        // The push and message toggles turn checked once settings have loaded, so the test waits
        // for both before clicking anything.
        idleUntil { settings.binding!!.togelPush.isChecked && settings.binding!!.toggleMessage.isChecked }
    }

    /**
     * Reads the account's own profile from the server; passing an older token shows whether that
     * session still works.
     */
    private fun profile(token: String = me.getString("auth_token")) =
        post("get_porfile", mapOf("user_id" to me.getString("_id"), "logged_user_id" to me.getString("_id")), token)

    @Test
    fun goingPrivateWarnsAndSavesEverySetting() {
        assertFalse(settings.binding!!.tglPrivateProfile.isChecked)
        // The push change is saved first, so the later profile read shows it kept alongside the
        // privacy change.
        settings.binding!!.togelPush.performClick()
        idleUntil { Prefs.getString(SharedPrefClass.is_pushnotification_enable, "") == "0" }
        settings.binding!!.tglPrivateProfile.performClick()

        // Going private shows a warning dialog while the change is still saved locally and on the
        // server.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        idleUntil { Prefs.getString(SharedPrefClass.is_profile_visible, "") == "false" }
        val data = profile().getJSONObject("data")
        assertFalse(data.getBoolean("is_profile_visible"))
        assertEquals(0, data.getInt("is_pushnotification_enable"))
        // Messages stay enabled at 1 because only push and privacy were changed.
        assertEquals(1, data.getInt("message_enabled"))
    }

    @Test
    fun logOutEndsTheSessionAndStartsOver() {
        settings.binding!!.llLogoutAccount.performClick()
        val start = nextStarted(settings)
        assertEquals(OnBoardingActivity::class.java.name, start.component?.className)
        // The onboarding screen starts with CLEAR_TASK, and the local token is cleared.
        assertTrue(start.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals("", Prefs.getString(SharedPrefClass.auth_token, ""))
        assertEquals("-23", Prefs.getString(SharedPrefClass.redirect_screen, ""))
        // After logging out, the old token no longer works on the server.
        assertEquals("false", profile().getString("status"))
    }

    @Test
    fun deletingTheAccountAsksFirstThenRemovesIt() {
        settings.binding!!.lldeleteAccount.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The right button dismisses the prompt and leaves the account in place.
        dialog.findViewById<TextView>(R.id.btnRight).performClick()
        assertFalse(dialog.isShowing)
        assertEquals("true", profile().getString("status"))

        settings.binding!!.lldeleteAccount.performClick()
        // The left button deletes the account, which produces a toast, the onboarding screen, and
        // a failed login with the account's credentials afterwards.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnLeft).performClick()
        assertEquals("Your account has been deleted", awaitToast())
        assertEquals(OnBoardingActivity::class.java.name, nextStarted(settings).component?.className)
        assertEquals("false", post("login", mapOf("email" to me.getString("email"), "password" to "secret1")).getString("status"))
    }

    @Test
    fun mySharedProfileLinkOpensTheAppOnMyProfile() {
        settings.binding!!.llshareapp.performClick()
        // The share chooser wraps the original intent, whose text is the profile link.
        val shared = nextStarted(settings).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val link = Intent(Intent.ACTION_VIEW, android.net.Uri.parse(shared.getStringExtra(Intent.EXTRA_TEXT)))

        // Resolving the link through the package manager confirms that SplashScreen is the
        // activity that handles it.
        val opener = settings.packageManager.resolveActivity(link, 0)!!.activityInfo.name
        assertEquals(SplashScreen::class.java.name, opener)
        val splash = Robolectric.buildActivity(SplashScreen::class.java, link).setup().get()
        val home = nextStarted(splash)
        // The splash screen routes to the other-user profile screen with the user's own id.
        assertTrue(home.getBooleanExtra("goToOtherUserProfileFragment", false))
        assertEquals(me.getString("_id"), home.getStringExtra("otherUserId"))
    }

    @Test
    fun rateHelpAndFeedbackOpenTheirPages() {
        settings.binding!!.llratAs.performClick()
        // Each help entry opens a view intent whose data is the page address; the FAQ entry goes
        // through a dialog first.
        assertEquals("market://details?id=com.solteren.app", nextStarted(settings).dataString)
        settings.binding!!.llgettingStartedGuid.performClick()
        assertEquals("https://sample-app.example/getting-started-guide/", nextStarted(settings).dataString)
        settings.binding!!.llfaqs.performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnButton4).performClick()
        assertEquals("https://sample-app.example/privacy-policy/", nextStarted(settings).dataString)

        settings.binding!!.llFeedback.performClick()
        // Feedback opens a bare mailto intent whose body includes the user id.
        val mail = nextStarted(settings)
        assertEquals("mailto:", mail.dataString)
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("UserId: " + me.getString("_id")))
        assertEquals(settings.getString(R.string.app_version, "1.0"), settings.binding!!.tvAppVersion.text.toString())
    }

    @Test
    fun myPodcastsShortcutOpensThemAtHome() {
        settings.binding!!.llMyPodcast.performClick()
        val home = follow(settings, MainActivity::class.java)
        // The shortcut opens MainActivity, and the test passes once the user's podcast list
        // fragment is resumed.
        idleUntil { home.supportFragmentManager.findFragmentByTag("UserPodcastListFragment")?.isResumed == true }
    }
}
