// Stand-in for the Agora RTC SDK's io.agora.rtc.IRtcEngineEventHandler (the voice engine's callbacks),
// which no registry here serves: an abstract class whose methods the app overrides, each with an empty
// body as in the SDK. Only the callbacks the app overrides are here.
package io.agora.rtc;

import io.agora.rtc.models.UserInfo;

public abstract class IRtcEngineEventHandler {

    public static class ClientRole {
        public static final int CLIENT_ROLE_BROADCASTER = Constants.CLIENT_ROLE_BROADCASTER;
        public static final int CLIENT_ROLE_AUDIENCE = Constants.CLIENT_ROLE_AUDIENCE;
    }

    /** Statistics of a call; the stand-in carries no audio, so it has no usage to report. */
    public static class RtcStats {
        public double cpuAppUsage;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    /** Not reported by the stand-in: it never loses its connection, so it never rejoins. */
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onClientRoleChanged(int oldRole, int newRole) {
    }

    /** Not reported by the stand-in: the app never registers a user account. */
    public void onLocalUserRegistered(int uid, String userAccount) {
    }

    /** Not reported by the stand-in: the app never joins with a user account. */
    public void onUserInfoUpdated(int uid, UserInfo userInfo) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }
}
