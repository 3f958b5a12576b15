package com.solteren.app.utility

import android.content.Context
import com.mixpanel.android.mpmetrics.MixpanelAPI

/**
 * The app's analytics: one Mixpanel instance for the process. The code names no project token,
 * so the instance is made with an empty one.
 */
class MixpanelAnalytic private constructor(context: Context) {

    private val mixpanel: MixpanelAPI? = MixpanelAPI.getInstance(context.applicationContext, MIXPANEL_TOKEN)

    fun trackEvent(eventName: String) {
        mixpanel?.track(eventName)
    }

    /** Ties the following events to the signed-in user and records the user's name and email. */
    fun loginUser(username: String, userId: String, email: String) {
        val api = mixpanel ?: return
        api.identify(userId)
        api.people.identify(userId)
        api.people.set("\$name", username)
        api.people.set("\$email", email)
    }

    /** Forgets the signed-in user; later events are anonymous. */
    fun logout() {
        mixpanel?.reset()
    }

    companion object {
        private const val MIXPANEL_TOKEN = ""

        @Volatile
        private var instance: MixpanelAnalytic? = null

        fun getInstance(context: Context): MixpanelAnalytic =
            instance ?: synchronized(this) {
                instance ?: MixpanelAnalytic(context).also { instance = it }
            }
    }
}
