/*
 * Carries one message entry as eight public String fields, the same set and constructor order as
 * RoomMessage and RiseHandRoomMessage.
 */
package com.solteren.app.models;

public class PodcastMessage {

    public String userId;
    public String userVoiceId;
    public String userProfile;
    public String userName;
    public String message;
    public String blockUserName;
    public String timeStamp;
    public String datetime;

    /**
     * All fields start null.
     */
    public PodcastMessage(){}
    /**
     * Arguments are stored as given, in declaration order, with no null or format checks.
     */
    public PodcastMessage(String userId, String userVoiceId, String userProfile,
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
