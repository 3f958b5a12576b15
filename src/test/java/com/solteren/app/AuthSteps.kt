package com.solteren.app

import android.app.Activity
import android.content.Intent
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Steps shared by the tests of the start, account, onboarding and settings screens. */

/** Waits for the activity [from] asks for and answers its intent (without starting it). */
fun AppTest.nextStarted(from: Activity): Intent {
    idleUntil { shadowOf(from).peekNextStartedActivity() != null }
    return shadowOf(from).nextStartedActivity
}

/** Waits for a toast and answers its text. */
fun AppTest.awaitToast(): String {
    idleUntil { ShadowToast.getTextOfLatestToast() != null }
    return ShadowToast.getTextOfLatestToast()
}

/** Takes the account [data] (from register) through every onboarding step on the backend. */
fun AppTest.onboarded(data: JSONObject): JSONObject {
    val me = mapOf("user_id" to data.getString("_id"))
    val token = data.getString("auth_token")
    post("update_username", me + ("username" to data.getString("username")), token)
    post("update_user_dob", me + ("dob" to "01/02/2000"), token)
    post("update_user_terms_condition", me + ("terms_cond_accept" to "1"), token)
    post("update_user_interest", me + ("user_interest" to "1,4,7"), token)
    post("update_suggested_friends", me + ("user_follow_friends" to ""), token)
    return data.put("redirect_screen", "0")
}
