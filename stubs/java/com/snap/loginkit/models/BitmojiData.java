// Stand-in for Snap Login Kit's com.snap.loginkit.models.BitmojiData (Snapchat sign-in), which no
// registry here serves: the user's Bitmoji, as far as the app reads it.
package com.snap.loginkit.models;

public class BitmojiData {
    private final String twoDAvatarUrl;

    public BitmojiData(String twoDAvatarUrl) {
        this.twoDAvatarUrl = twoDAvatarUrl;
    }

    public String getTwoDAvatarUrl() {
        return twoDAvatarUrl;
    }
}
