/*
 * Mirrors PodcastMessage field for field: eight public String values describing one message, its
 * sender and a blocked-user name, plus two time strings.
 */
package com.solteren.app.models;

public class RiseHandRoomMessage {

    public String userId;
    public String userVoiceId;
    public String userProfile;
    public String userName;
    public String message;
    public String blockUserName;
    public String timeStamp;
    public String datetime;

    public RiseHandRoomMessage(){}
    /**
     * Parameter order matches field order; swapped String arguments still compile but land in the
     * wrong fields.
     */
    public RiseHandRoomMessage(String userId, String userVoiceId, String userProfile,
                       String userName, String message, String blockUserName, String timeStamp, String datetime){

        this.userId = userId;
        this.userVoiceId = userVoiceId;
        this.userProfile = userProfile;
        this.userName = userName;
        this.message = message;
        this.blockUserName = blockUserName;
        this.timeStamp = timeStamp;
        this.datetime = datetime;
    }

}
