// Stand-in for Snap Login Kit's com.snap.loginkit.models.MeData (Snapchat sign-in), which no registry
// here serves: the signed-in user, as far as the app reads it.
package com.snap.loginkit.models;

public class MeData {
    private final String displayName;
    private final String externalId;
    private final BitmojiData bitmojiData;

    public MeData(String displayName, String externalId, BitmojiData bitmojiData) {
        this.displayName = displayName;
        this.externalId = externalId;
        this.bitmojiData = bitmojiData;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getExternalId() {
        return externalId;
    }

    public BitmojiData getBitmojiData() {
        return bitmojiData;
    }
}
