// Stand-in for Snap Login Kit's com.snap.loginkit.SnapLogin (Snapchat sign-in), which no registry here
// serves. Snapchat's sign-in service can't be reached here, so the account that signs in is the one
// the Java system property "snap.account" names, as "displayName|externalId|twoDAvatarUrl" (an empty
// or missing avatar URL means no Bitmoji). With no account set, the token grant fails and so does a
// user-data fetch, through the app's failure callbacks.
//
// The SDK answers after the user comes back from Snapchat; here each callback is posted to the main
// looper, so it comes after the call has returned. Only the members the app calls are here.
package com.snap.loginkit;

import android.content.Context;
import android.os.Handler;

import com.snap.loginkit.exceptions.LoginException;
import com.snap.loginkit.exceptions.UserDataException;
import com.snap.loginkit.models.BitmojiData;
import com.snap.loginkit.models.MeData;
import com.snap.loginkit.models.UserData;
import com.snap.loginkit.models.UserDataResult;

import java.util.ArrayList;
import java.util.List;

public class SnapLogin {
    private final Handler handler;
    private final List<LoginStateCallback> loginStateCallbacks = new ArrayList<>();
    /** The signed-in account's displayName, externalId and avatar URL, or null before a sign-in. */
    private String[] account;

    SnapLogin(Context context) {
        this.handler = new Handler(context.getMainLooper());
    }

    public void addLoginStateCallback(LoginStateCallback callback) {
        loginStateCallbacks.add(callback);
    }

    public boolean isUserLoggedIn() {
        return account != null;
    }

    /** Signs in the account that "snap.account" names; the result goes to callback and to every login state callback. */
    public void startTokenGrant(LoginResultCallback callback) {
        String setting = System.getProperty("snap.account");
        handler.post(() -> {
            callback.onStart();
            for (LoginStateCallback stateCallback : loginStateCallbacks) {
                stateCallback.onStart();
            }
            if (setting == null || setting.trim().isEmpty()) {
                LoginException exception = new LoginException("No Snapchat account to sign in with");
                callback.onFailure(exception);
                for (LoginStateCallback stateCallback : loginStateCallbacks) {
                    stateCallback.onFailure(exception);
                }
                return;
            }
            String[] parts = setting.split("\\|", -1);
            account = new String[]{part(parts, 0), part(parts, 1), part(parts, 2)};
            String accessToken = "snap-access-token-" + account[1];
            callback.onSuccess(accessToken);
            for (LoginStateCallback stateCallback : loginStateCallbacks) {
                stateCallback.onSuccess(accessToken);
            }
        });
    }

    /** Answers with the signed-in account's fields that the query asks for. */
    public void fetchUserData(UserDataQuery query, UserDataResultCallback callback) {
        String[] signedIn = account;
        handler.post(() -> {
            if (signedIn == null) {
                callback.onFailure(new UserDataException("No Snapchat user is signed in"));
                return;
            }
            BitmojiData bitmoji = null;
            if (query.bitmoji != null && signedIn[2] != null) {
                bitmoji = new BitmojiData(query.bitmoji.twoDAvatarUrl ? signedIn[2] : null);
            }
            MeData me = new MeData(query.displayName ? signedIn[0] : null,
                    query.externalId ? signedIn[1] : null, bitmoji);
            callback.onSuccess(new UserDataResult(new UserData(me)));
        });
    }

    private static String part(String[] parts, int index) {
        return index < parts.length && !parts[index].isEmpty() ? parts[index] : null;
    }
}
