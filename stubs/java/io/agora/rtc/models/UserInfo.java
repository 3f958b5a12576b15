// Stand-in for the Agora RTC SDK's io.agora.rtc.models.UserInfo, which no registry here serves. The app
// only names the type (in IRtcEngineEventHandler.onUserInfoUpdated), so it has no members.
package io.agora.rtc.models;

public class UserInfo {
}
