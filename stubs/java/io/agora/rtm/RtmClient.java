// Stand-in for the Agora RTM SDK's io.agora.rtm.RtmClient (room messaging), which no registry here
// serves. It is an in-process broker between the clients created in this process: a client logs in
// under a user id, joins channels (RtmChannel), sends channel messages to the other members and peer
// messages to another logged-in user; member joins and leaves, member counts and messages reach the
// other clients' listeners, never the sender's. So a second client in the same process can act as
// another user. Only the members the app calls are here.
//
// The SDK calls listeners and result callbacks on a thread of its own; here each one is posted to the
// main looper, so it comes after the call that caused it has returned, in order.
package io.agora.rtm;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RtmClient {
    static final int CONNECTION_STATE_DISCONNECTED = 1;
    static final int CONNECTION_STATE_CONNECTED = 3;
    static final int CONNECTION_STATE_ABORTED = 5;
    static final int CONNECTION_CHANGE_REASON_LOGIN_SUCCESS = 2;
    static final int CONNECTION_CHANGE_REASON_LOGOUT = 6;
    static final int CONNECTION_CHANGE_REASON_REMOTE_LOGIN = 8;
    static final int LOGIN_ERR_INVALID_ARGUMENT = 3;
    static final int LOGIN_ERR_ALREADY_LOGIN = 8;
    static final int ERR_USER_NOT_LOGGED_IN = 102;
    static final int PEER_MESSAGE_ERR_PEER_UNREACHABLE = 3;
    static final int PEER_MESSAGE_ERR_CACHED_BY_SERVER = 4;

    /** The logged-in clients of this process, by user id. */
    private static final Map<String, RtmClient> LOGGED_IN = new HashMap<>();
    /** Peer messages kept for users who were not logged in: receiver id -> [sender id, text]. */
    private static final Map<String, List<String[]>> OFFLINE_MESSAGES = new HashMap<>();

    private final Handler handler;
    private final RtmClientListener listener;
    private String userId;
    /** The channels this client has joined, left on logout. */
    final List<RtmChannel> joinedChannels = new ArrayList<>();

    private RtmClient(Context context, RtmClientListener listener) {
        this.handler = new Handler(context.getMainLooper());
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) {
        return new RtmClient(context, listener);
    }

    /**
     * Logs in as userId. A client already logged in under that id is logged out, as the SDK does
     * when the same user logs in elsewhere. Peer messages kept for the user are then delivered.
     */
    public void login(String token, String userId, ResultCallback<Void> callback) {
        if (this.userId != null) {
            fail(callback, LOGIN_ERR_ALREADY_LOGIN, "already logged in");
            return;
        }
        if (userId == null || userId.trim().isEmpty()) {
            fail(callback, LOGIN_ERR_INVALID_ARGUMENT, "invalid user id");
            return;
        }
        RtmClient previous = LOGGED_IN.get(userId);
        if (previous != null) {
            previous.logoutNow(CONNECTION_STATE_ABORTED, CONNECTION_CHANGE_REASON_REMOTE_LOGIN);
        }
        this.userId = userId;
        LOGGED_IN.put(userId, this);
        post(() -> listener.onConnectionStateChanged(CONNECTION_STATE_CONNECTED, CONNECTION_CHANGE_REASON_LOGIN_SUCCESS));
        succeed(callback);
        List<String[]> kept = OFFLINE_MESSAGES.remove(userId);
        if (kept != null) {
            for (String[] message : kept) {
                post(() -> listener.onMessageReceived(new RtmMessage(message[1]), message[0]));
            }
        }
    }

    /** Logs out, leaving every channel this client has joined. */
    public void logout(ResultCallback<Void> callback) {
        if (userId == null) {
            fail(callback, ERR_USER_NOT_LOGGED_IN, "not logged in");
            return;
        }
        logoutNow(CONNECTION_STATE_DISCONNECTED, CONNECTION_CHANGE_REASON_LOGOUT);
        succeed(callback);
    }

    /** Ends the client; one still logged in is logged out first. */
    public void release() {
        if (userId != null) {
            logoutNow(CONNECTION_STATE_DISCONNECTED, CONNECTION_CHANGE_REASON_LOGOUT);
        }
    }

    private void logoutNow(int state, int reason) {
        for (RtmChannel channel : new ArrayList<>(joinedChannels)) {
            channel.leaveNow();
        }
        LOGGED_IN.remove(userId);
        userId = null;
        post(() -> listener.onConnectionStateChanged(state, reason));
    }

    public RtmChannel createChannel(String channelId, RtmChannelListener channelListener) {
        return new RtmChannel(this, channelId, channelListener);
    }

    public RtmMessage createMessage() {
        return new RtmMessage(null);
    }

    /**
     * Delivers the message to the peer's client. A peer who is not logged in does not get it; with
     * offline messaging on, it is kept for the peer's next login (reported, as by the SDK, through
     * onFailure with the cached-by-server code).
     */
    public void sendMessageToPeer(String peerId, RtmMessage message, SendMessageOptions options,
                                  ResultCallback<Void> callback) {
        if (userId == null) {
            fail(callback, ERR_USER_NOT_LOGGED_IN, "not logged in");
            return;
        }
        String from = userId;
        String text = message.getText();
        RtmClient peer = LOGGED_IN.get(peerId);
        if (peer != null) {
            peer.post(() -> peer.listener.onMessageReceived(new RtmMessage(text), from));
            succeed(callback);
        } else if (options != null && options.enableOfflineMessaging) {
            OFFLINE_MESSAGES.computeIfAbsent(peerId, k -> new ArrayList<>()).add(new String[]{from, text});
            fail(callback, PEER_MESSAGE_ERR_CACHED_BY_SERVER, "peer offline, message cached");
        } else {
            fail(callback, PEER_MESSAGE_ERR_PEER_UNREACHABLE, "peer unreachable");
        }
    }

    String getUserId() {
        return userId;
    }

    void post(Runnable runnable) {
        handler.post(runnable);
    }

    <T> void succeed(ResultCallback<T> callback) {
        if (callback != null) {
            post(() -> callback.onSuccess(null));
        }
    }

    <T> void fail(ResultCallback<T> callback, int code, String description) {
        if (callback != null) {
            post(() -> callback.onFailure(new ErrorInfo(code, description)));
        }
    }
}
