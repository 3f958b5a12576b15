// Stand-in for Snap Login Kit's com.snap.loginkit.SnapLoginProvider (Snapchat sign-in), which no
// registry here serves: hands out the sign-in client.
package com.snap.loginkit;

import android.content.Context;

public final class SnapLoginProvider {
    private SnapLoginProvider() {
    }

    /** A new client for each call, so the login callbacks of one screen never reach another. */
    public static SnapLogin get(Context context) {
        return new SnapLogin(context);
    }
}
