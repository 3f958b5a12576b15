// Stand-in for Snap Login Kit's com.snap.loginkit.LoginResultCallback (Snapchat sign-in), which no
// registry here serves: the outcome of SnapLogin.startTokenGrant, as the app implements it.
package com.snap.loginkit;

import com.snap.loginkit.exceptions.LoginException;

public interface LoginResultCallback {
    void onStart();

    void onSuccess(String accessToken);

    void onFailure(LoginException exception);
}
