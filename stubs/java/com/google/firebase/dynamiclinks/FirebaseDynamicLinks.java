// Stand-in for Firebase Dynamic Links (com.google.firebase.dynamiclinks.FirebaseDynamicLinks), which
// no registry here serves. There is no link service here: the pending link is the data (Uri) of the
// intent that opened the app, and an intent without data means there is no link (the Task succeeds
// with null, as Firebase's does).
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {
    private static FirebaseDynamicLinks instance;

    private FirebaseDynamicLinks() {
    }

    @NonNull
    public static synchronized FirebaseDynamicLinks getInstance() {
        if (instance == null) {
            instance = new FirebaseDynamicLinks();
        }
        return instance;
    }

    @NonNull
    public Task<PendingDynamicLinkData> getDynamicLink(@Nullable Intent intent) {
        Uri link = intent == null ? null : intent.getData();
        return Tasks.forResult(link == null ? null : new PendingDynamicLinkData(link));
    }
}
