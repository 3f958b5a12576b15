// Stand-in for Snap Login Kit's com.snap.loginkit.exceptions.UserDataException (Snapchat sign-in),
// which no registry here serves: why a user-data fetch failed.
package com.snap.loginkit.exceptions;

public class UserDataException extends Exception {
    public UserDataException(String message) {
        super(message);
    }
}
