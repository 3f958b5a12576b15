// Stand-in for Firebase Realtime Database's DatabaseError (com.google.firebase.database), which no
// registry here serves. The in-memory stand-in has no server, rules or network, so nothing cancels a
// listener and no DatabaseError is ever made; the type is here for the listeners' onCancelled and
// for FirebaseUI, which calls toException() on one.
package com.google.firebase.database;

import androidx.annotation.NonNull;

public class DatabaseError {
    private final String message;

    private DatabaseError(String message) {
        this.message = message;
    }

    @NonNull
    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }
}
