// Stand-in for Firebase Realtime Database's ValueEventListener (com.google.firebase.database), which
// no registry here serves. Called on the main looper by the in-memory FirebaseDatabase stand-in.
package com.google.firebase.database;

import androidx.annotation.NonNull;

public interface ValueEventListener {
    void onDataChange(@NonNull DataSnapshot snapshot);

    void onCancelled(@NonNull DatabaseError error);
}
