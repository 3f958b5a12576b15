// Stand-in for Snap Login Kit's com.snap.loginkit.models.UserDataResult (Snapchat sign-in), which no
// registry here serves: the answer of a user-data fetch.
package com.snap.loginkit.models;

public class UserDataResult {
    private final UserData data;

    public UserDataResult(UserData data) {
        this.data = data;
    }

    public UserData getData() {
        return data;
    }
}
