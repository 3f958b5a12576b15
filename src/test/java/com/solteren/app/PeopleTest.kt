package com.solteren.app

import android.app.Activity
import android.app.Dialog
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.activity.SplashScreen
import com.solteren.app.fragment.OtherUserProfileFragment
import com.solteren.app.service.MyFirebaseMessagingService
import com.solteren.app.utility.SharedPrefClass
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Shared steps of the profile, search, notification and chat tests. */
abstract class PeopleTest : AppTest() {

    /** An account past onboarding, with a user name and interests (ids of interests.json). */
    fun account(name: String, interests: String = "1,4,5", extra: Map<String, String> = emptyMap()): JSONObject {
        val data = register(name)
        post("update_user_interest", mapOf("user_id" to data.getString("_id"), "user_interest" to interests), data.getString("auth_token"))
        if (extra.isNotEmpty()) post("update_profile_v2", extra, data.getString("auth_token"))
        return data
    }

    /** Acts, through the backend, as this user (from another device). */
    fun JSONObject.does(path: String, vararg fields: Pair<String, String>): JSONObject =
        post(path, mapOf("user_id" to getString("_id")) + fields, getString("auth_token"))

    /** Signs [name] in on this device and opens MainActivity as the splash screen does past onboarding. */
    fun signedIn(name: String, interests: String = "1,4,5", extra: Map<String, String> = emptyMap()): Pair<JSONObject, MainActivity> {
        val me = account(name, interests, extra)
        return me to mainAs(me)
    }

    /** Signs [user] in on this device (replacing whoever was) and opens MainActivity. */
    fun mainAs(user: JSONObject): MainActivity {
        signIn(user)
        Prefs.putString(SharedPrefClass.redirect_screen, "0")
        mainScreen = Robolectric.buildActivity(MainActivity::class.java).setup()
        return mainScreen!!.get()
    }

    var mainScreen: ActivityController<MainActivity>? = null

    /** Hands MainActivity (singleTask) the intent that [from] started it with, as onNewIntent. */
    fun backToMain(from: Activity): MainActivity {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent?.component?.className)
        return mainScreen!!.newIntent(intent).get()
    }

    /** MainActivity opened on [user]'s profile, as MainActivity.goToOtherUserProfile asks for it (chat, room detail, links). */
    fun openProfile(user: JSONObject): Pair<MainActivity, OtherUserProfileFragment> {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("otherUserId", user.getString("_id")).putExtra("goToOtherUserProfileFragment", true)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idleUntil { (main.shown() as? OtherUserProfileFragment)?.binding?.tvName?.text.toString() == user.getString("username") }
        return main to main.shown() as OtherUserProfileFragment
    }

    /** Like follow(), but hands back the controller so the test can move the activity through its life. */
    fun <T : Activity> start(from: Activity, type: Class<T>): ActivityController<T> {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent?.component?.className)
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** Delivers a push as FCM would, taps the notification it posts and follows the splash screen to MainActivity. */
    fun pushTapped(title: String, body: String, data: Map<String, String>): MainActivity {
        pushed(title, body, data)
        val tray = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications
            .last { it.extras.getString(Notification.EXTRA_TITLE) == title }
        val splash = Robolectric.buildActivity(SplashScreen::class.java, shadowOf(tray.contentIntent).savedIntent).setup().get()
        idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        return follow(splash, MainActivity::class.java)
    }

    /** Delivers a push as FCM would. */
    fun pushed(title: String, body: String, data: Map<String, String>) {
        val push = Bundle().apply {
            putString("gcm.n.e", "1"); putString("gcm.n.title", title); putString("gcm.n.body", body)
            data.forEach { (k, v) -> putString(k, v) }
        }
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(push))
    }

    /** Taps [view] once no other dialog (a progress spinner, say) covers the screen, as a user must wait. */
    fun tap(view: View) {
        idleUntil { ShadowDialog.getShownDialogs().none { it.isShowing && it.window?.decorView !== view.rootView } }
        view.performClick()
        ShadowLooper.idleMainLooper()
    }

    fun back(main: MainActivity) {
        idleUntil { ShadowDialog.getShownDialogs().none { it.isShowing } }
        main.onBackPressed()
        ShadowLooper.idleMainLooper()
    }

    fun MainActivity.shown(): Fragment? = supportFragmentManager.findFragmentById(R.id.fragment_container)

    fun <T : View> Fragment.find(id: Int): T = requireView().findViewById(id)

    fun rowTexts(list: RecyclerView): List<String> =
        (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString(" ") }

    /** Taps the row of [list] that shows [text]. */
    fun tapRow(list: RecyclerView, text: String) {
        idleUntil { rowTexts(list).any { it.contains(text) } }
        tap(list.getChildAt(rowTexts(list).indexOfFirst { it.contains(text) }))
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun dialog(): Dialog = ShadowDialog.getLatestDialog()
}
