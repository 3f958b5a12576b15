// Stand-in for Firebase Realtime Database's DatabaseException (com.google.firebase.database), which
// no registry here serves. FirebaseUI logs it through DatabaseError.toException().
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    DatabaseException(String message) {
        super(message);
    }
}
