// Stand-in for the Agora RTM SDK's io.agora.rtm.ErrorInfo (room messaging), which no registry here
// serves: the error code and description of a failed RTM call. The app only prints it.
package io.agora.rtm;

public class ErrorInfo {
    private final int errorCode;
    private final String errorDescription;

    ErrorInfo(int errorCode, String errorDescription) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    @Override
    public String toString() {
        return "ErrorInfo{errorCode=" + errorCode + ", errorDescription='" + errorDescription + "'}";
    }
}
