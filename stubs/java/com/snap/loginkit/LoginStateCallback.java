// Stand-in for Snap Login Kit's com.snap.loginkit.LoginStateCallback (Snapchat sign-in), which no
// registry here serves: the login state changes that SnapLogin reports, as the app implements them.
package com.snap.loginkit;

import com.snap.loginkit.exceptions.LoginException;

public interface LoginStateCallback {
    void onStart();

    void onSuccess(String accessToken);

    void onFailure(LoginException exception);

    /** Not reported by the stand-in: the app never logs out of Snapchat. */
    void onLogout();
}
