// Stand-in for Twitter sign-in, a sign-in service that can't be had here. It answers with the
// account that the Java system property `twitter.account` names, as `socialId|name|email` (the
// email may be empty, as Twitter may not share it). With no account set, sign-in fails and a
// failure toast shows.
package com.solteren.app.utility

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast

object TwitterLoginHelper {

    private const val ACCOUNT_PROPERTY = "twitter.account"

    /**
     * A tap on [button] signs in with Twitter; on success [onLoginSuccess] gets the account as
     * "socialId", "name" and "email".
     */
    fun loginWithTwitter(activity: Activity, button: View?, onLoginSuccess: (Map<String, Any?>) -> Unit) {
        button?.setOnClickListener {
            val account = readAccount()
            if (account == null) {
                Utility.showCustomToast(Toast(activity), "Twitter Login Failed", activity, true)
            } else {
                onLoginSuccess(account)
            }
        }
    }

    /** The stand-in answers at the tap, so no sign-in result comes back through the activity. */
    fun onTwitterAuthResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    private fun readAccount(): Map<String, Any?>? {
        val fields = System.getProperty(ACCOUNT_PROPERTY).orEmpty().split('|')
        val socialId = fields[0]
        if (socialId.isEmpty()) return null
        return mapOf(
            "socialId" to socialId,
            "name" to fields.getOrNull(1).orEmpty(),
            "email" to fields.getOrNull(2).orEmpty()
        )
    }
}
