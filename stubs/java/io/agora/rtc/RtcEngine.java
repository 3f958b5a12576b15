// Stand-in for the Agora RTC SDK's io.agora.rtc.RtcEngine (the voice engine), which no registry here
// serves. It carries no audio: it keeps each engine's channel, uid, channel profile, client role and
// local mute, and reports joins, leaves and role changes through the handlers of the engines in this
// process, as the SDK's servers would. Only the members the app calls are here.
//
// Visibility follows the SDK: in the live-broadcasting profile only broadcasters are seen by the
// others of a channel (an audience member who becomes a broadcaster is reported as joined, a
// broadcaster who becomes audience as offline); in the default profile everyone is seen.
//
// The SDK calls the handler on a thread of its own; here each callback is posted to the main looper,
// so it comes after the call that caused it has returned, in order.
//
// create() makes a new engine each time, so a second engine in the same process can act as another
// user (the SDK keeps one engine per process). destroy() is static as in the SDK and ends the newest
// engine not yet destroyed.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class RtcEngine {
    private static final int CHANNEL_PROFILE_COMMUNICATION = 0;
    private static final int USER_OFFLINE_QUIT = 0;
    private static final int USER_OFFLINE_BECOME_AUDIENCE = 2;
    private static final int ERR_JOIN_CHANNEL_REJECTED = -17;

    /** The engines in each channel of this process, by channel name. */
    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();
    /** Engines not yet destroyed, oldest first. */
    private static final List<RtcEngine> ENGINES = new ArrayList<>();
    private static final Random RANDOM = new Random();

    private final Handler handler;
    private IRtcEngineEventHandler eventHandler;
    private int channelProfile = CHANNEL_PROFILE_COMMUNICATION;
    private int clientRole = Constants.CLIENT_ROLE_AUDIENCE;
    private boolean localAudioMuted;
    private String channel;
    private int uid;
    private long joinedAt;

    private RtcEngine(Context context, IRtcEngineEventHandler eventHandler) {
        this.handler = new Handler(context.getMainLooper());
        this.eventHandler = eventHandler;
    }

    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        RtcEngine engine = new RtcEngine(context, handler);
        ENGINES.add(engine);
        return engine;
    }

    /** Ends the newest engine: it leaves its channel without a callback of its own, as in the SDK. */
    public static void destroy() {
        if (ENGINES.isEmpty()) {
            return;
        }
        RtcEngine engine = ENGINES.remove(ENGINES.size() - 1);
        engine.leave(false);
        engine.eventHandler = null;
    }

    public int setChannelProfile(int profile) {
        channelProfile = profile;
        return 0;
    }

    public int setClientRole(int role) {
        int oldRole = clientRole;
        boolean wasSeen = isSeen();
        clientRole = role;
        if (channel == null || oldRole == role) {
            return 0;
        }
        post(this, h -> h.onClientRoleChanged(oldRole, role));
        boolean seen = isSeen();
        int changedUid = uid;
        for (RtcEngine other : others()) {
            if (!wasSeen && seen) {
                post(other, h -> h.onUserJoined(changedUid, other.elapsed()));
            } else if (wasSeen && !seen) {
                post(other, h -> h.onUserOffline(changedUid, USER_OFFLINE_BECOME_AUDIENCE));
            }
        }
        return 0;
    }

    /**
     * Joins the channel as uid (0 lets the engine pick one). The joiner is told of its join and of
     * each user already seen there; the others are told of the joiner if it is seen.
     */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channel != null) {
            return ERR_JOIN_CHANNEL_REJECTED;
        }
        channel = channelName;
        uid = optionalUid != 0 ? optionalUid : 1 + RANDOM.nextInt(Integer.MAX_VALUE);
        joinedAt = SystemClock.elapsedRealtime();
        List<RtcEngine> others = others();
        CHANNELS.computeIfAbsent(channelName, k -> new ArrayList<>()).add(this);
        int joinedUid = uid;
        post(this, h -> h.onJoinChannelSuccess(channelName, joinedUid, 0));
        for (RtcEngine other : others) {
            if (other.isSeen()) {
                int otherUid = other.uid;
                post(this, h -> h.onUserJoined(otherUid, 0));
            }
            if (isSeen()) {
                post(other, h -> h.onUserJoined(joinedUid, other.elapsed()));
            }
        }
        return 0;
    }

    /** Keeps the local mute; with no audio there is nothing else to stop. */
    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int leaveChannel() {
        leave(true);
        return 0;
    }

    private void leave(boolean reportToSelf) {
        if (channel == null) {
            return;
        }
        List<RtcEngine> members = CHANNELS.get(channel);
        members.remove(this);
        if (members.isEmpty()) {
            CHANNELS.remove(channel);
        }
        if (isSeen()) {
            int leftUid = uid;
            for (RtcEngine other : members) {
                post(other, h -> h.onUserOffline(leftUid, USER_OFFLINE_QUIT));
            }
        }
        channel = null;
        if (reportToSelf) {
            post(this, h -> h.onLeaveChannel(new IRtcEngineEventHandler.RtcStats()));
        }
    }

    private boolean isSeen() {
        return channelProfile != Constants.CHANNEL_PROFILE_LIVE_BROADCASTING
                || clientRole == Constants.CLIENT_ROLE_BROADCASTER;
    }

    private List<RtcEngine> others() {
        List<RtcEngine> others = new ArrayList<>();
        if (channel != null && CHANNELS.containsKey(channel)) {
            for (RtcEngine engine : CHANNELS.get(channel)) {
                if (engine != this) {
                    others.add(engine);
                }
            }
        }
        return others;
    }

    private int elapsed() {
        return (int) (SystemClock.elapsedRealtime() - joinedAt);
    }

    private interface Callback {
        void call(IRtcEngineEventHandler handler);
    }

    private static void post(RtcEngine target, Callback callback) {
        target.handler.post(() -> {
            IRtcEngineEventHandler eventHandler = target.eventHandler;
            if (eventHandler != null) {
                callback.call(eventHandler);
            }
        });
    }
}
