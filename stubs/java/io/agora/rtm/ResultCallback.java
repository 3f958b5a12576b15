// Stand-in for the Agora RTM SDK's io.agora.rtm.ResultCallback (room messaging), which no registry here
// serves: the outcome of an RTM call, as the app implements it.
package io.agora.rtm;

public interface ResultCallback<T> {
    void onSuccess(T responseInfo);

    void onFailure(ErrorInfo errorInfo);
}
