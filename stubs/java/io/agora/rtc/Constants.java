// Stand-in for the Agora RTC SDK's io.agora.rtc.Constants (the voice engine), which no registry here
// serves: only the constants the app uses, with the SDK's values.
package io.agora.rtc;

public final class Constants {
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;

    private Constants() {
    }
}
