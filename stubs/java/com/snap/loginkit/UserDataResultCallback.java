// Stand-in for Snap Login Kit's com.snap.loginkit.UserDataResultCallback (Snapchat sign-in), which no
// registry here serves: the outcome of SnapLogin.fetchUserData, as the app implements it.
package com.snap.loginkit;

import com.snap.loginkit.exceptions.UserDataException;
import com.snap.loginkit.models.UserDataResult;

public interface UserDataResultCallback {
    void onSuccess(UserDataResult userDataResult);

    void onFailure(UserDataException exception);
}
