// Stand-in for Firebase Realtime Database's ChildEventListener (com.google.firebase.database), which
// no registry here serves. Called on the main looper by the in-memory FirebaseDatabase stand-in;
// previousChildName is the key of the child just before this one in the query's order (null: first).
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ChildEventListener {
    void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName);

    void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName);

    void onChildRemoved(@NonNull DataSnapshot snapshot);

    void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName);

    void onCancelled(@NonNull DatabaseError error);
}
