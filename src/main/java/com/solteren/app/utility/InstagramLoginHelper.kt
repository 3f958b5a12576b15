// Stand-in for Instagram sign-in, a sign-in service that can't be had here. It answers with the
// account that the Java system property `instagram.account` names, as `token|id|username` (the
// access token, the account id and the user name). With no account set, sign-in fails: the
// dialog hands back no token and a failure toast shows.
package com.solteren.app.utility

import android.app.Dialog
import android.content.Context
import android.widget.Toast

object InstagramLoginHelper {

    private const val ACCOUNT_PROPERTY = "instagram.account"

    interface InstagramAuthenticationListener {
        fun onTokenReceived(auth_token: String?)
    }

    /**
     * The sign-in dialog. Shown, it closes at once and hands the account's access token (null
     * when no account is set) to [listener].
     */
    class InstagramAuthenticationDialog(context: Context, private val listener: InstagramAuthenticationListener) :
        Dialog(context) {

        override fun onStart() {
            super.onStart()
            val token = readAccount()?.get("token")
            dismiss()
            if (token == null) {
                Utility.showCustomToast(Toast(context), "Instagram Login Failed", context, true)
            }
            listener.onTokenReceived(token)
        }
    }

    /** The account ("id", "username") that [token] signs in, or null for an unknown token. */
    fun getUserDetailUsingToken(token: String): Map<String, String>? {
        val account = readAccount() ?: return null
        if (account["token"] != token) return null
        return mapOf("id" to account["id"].orEmpty(), "username" to account["username"].orEmpty())
    }

    private fun readAccount(): Map<String, String>? {
        val fields = System.getProperty(ACCOUNT_PROPERTY).orEmpty().split('|')
        if (fields[0].isEmpty()) return null
        return mapOf(
            "token" to fields[0],
            "id" to fields.getOrNull(1).orEmpty(),
            "username" to fields.getOrNull(2).orEmpty()
        )
    }
}
