/*
 * Holds eight public String fields for one message with sender details, a blocked-user name and
 * two time strings; PodcastMessage and RiseHandRoomMessage share this exact layout.
 */
package com.solteren.app.models;

public class RoomMessage {

    public String userId;
    public String userVoiceId;
    public String userProfile;
    public String userName;
    public String message;
    public String blockUserName;
    public String timeStamp;
    public String datetime;

    /**
     * The empty constructor leaves every field null for later assignment.
     */
    public RoomMessage(){}
    public RoomMessage(String userId, String userVoiceId, String userProfile,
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
