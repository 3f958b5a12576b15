// Stand-in for Snap Login Kit's com.snap.loginkit.models.UserData (Snapchat sign-in), which no registry
// here serves: the data part of a user-data answer.
package com.snap.loginkit.models;

public class UserData {
    private final MeData meData;

    public UserData(MeData meData) {
        this.meData = meData;
    }

    public MeData getMeData() {
        return meData;
    }
}
