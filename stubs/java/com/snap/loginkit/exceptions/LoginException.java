// Stand-in for Snap Login Kit's com.snap.loginkit.exceptions.LoginException (Snapchat sign-in), which
// no registry here serves: why a sign-in failed.
package com.snap.loginkit.exceptions;

public class LoginException extends Exception {
    public LoginException(String message) {
        super(message);
    }
}
