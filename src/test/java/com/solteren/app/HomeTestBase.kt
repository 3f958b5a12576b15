package com.solteren.app

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.curiosapp.retrofit.ApiClient
import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.fragment.HomeFragment
import com.solteren.app.utility.SharedPrefClass
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Shared steps of the home-area tests: accounts acting on the backend, the main screen, views by text. */
/** The e-mail the backend stand-in makes an ambassador in the home-area tests. */
const val AMBASSADOR = "ava@ambassadors.example"

abstract class HomeTestBase : AppTest() {
    init {
        System.setProperty("backend.ambassadors", AMBASSADOR)
    }

    /** Registers [name], past onboarding; answers the login data. */
    fun user(name: String, email: String = "$name@example.com"): JSONObject = register(name, email).also {
        post("update_username", mapOf("user_id" to it.getString("_id"), "username" to name), it.getString("auth_token"))
    }

    fun act(who: JSONObject, path: String, fields: Map<String, String> = emptyMap()): JSONObject =
        post(path, mapOf("user_id" to who.getString("_id")) + fields, who.getString("auth_token"))

    fun liveRoom(owner: JSONObject, name: String, extra: Map<String, String> = emptyMap()): String =
        act(owner, "rooms/create_room_by_user", mapOf("name" to name, "desc" to "About $name", "interests" to "4", "is_public" to "1") + extra)
            .getJSONObject("data").getString("_id")

    /** Signs [me] in as sign in does and opens the main screen as the splash does, tutorial seen. */
    fun home(me: JSONObject): MainActivity {
        signIn(me)
        Prefs.putString(SharedPrefClass.redirect_screen, "0")
        Prefs.putBoolean(SharedPrefClass.tutorial, true)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    fun homeBinding(main: MainActivity) =
        (main.supportFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment).binding!!

    /** [home], once its first dashboard answer is on screen. */
    fun homeLoaded(me: JSONObject): MainActivity =
        home(me).also { main -> idleUntil { homeBinding(main).recyclerView.adapter != null } }

    fun find(view: View, text: String): TextView? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView -> if (view.text.toString() == text) view else null
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Waits for [text] on screen and answers the row of a list ([list], by default any RecyclerView) that shows it. */
    fun rowOf(root: View, text: String, list: Class<*> = RecyclerView::class.java): View {
        idleUntil { find(root, text) != null }
        var v: View = find(root, text)!!
        while (!list.isInstance(v.parent) && v.parent is View) v = v.parent as View
        return v
    }

    fun tapRow(root: View, text: String) {
        rowOf(root, text).performClick()
    }

    /** Runs the screen [from] started for a result, lets [use] act on it, and hands its result back. */
    fun <T : Activity> answer(from: Activity, type: Class<T>, use: (T) -> Unit) {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        val child = Robolectric.buildActivity(type, intent).setup().get()
        use(child)
        shadowOf(from).receiveResult(intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }
}
