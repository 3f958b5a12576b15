// Stand-in for Firebase Dynamic Links' PendingDynamicLinkData (com.google.firebase.dynamiclinks), which
// no registry here serves: the deep link that FirebaseDynamicLinks (stand-in) found in the intent.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import androidx.annotation.Nullable;

public class PendingDynamicLinkData {
    private final Uri link;

    PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    @Nullable
    public Uri getLink() {
        return link;
    }
}
