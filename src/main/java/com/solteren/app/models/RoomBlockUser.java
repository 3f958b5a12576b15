/*
 * Holds five public String fields for one blocked user, identical in shape to PodcastBlockUser and
 * set by the full constructor or assignment.
 */
package com.solteren.app.models;

public class RoomBlockUser {

    public String blockUserId;
    public String blockUserVoiceId;
    public String blockUserName;
    public String timeStamp;
    public String datetime;

    public RoomBlockUser(){

    }

    /**
     * Both time values are kept as given text.
     */
    public RoomBlockUser(   String blockUserId, String blockUserVoiceId, String blockUserName,
                    String timeStamp, String datetime){

        this.blockUserId = blockUserId;
        this.blockUserVoiceId = blockUserVoiceId;
        this.blockUserName = blockUserName;
        this.timeStamp = timeStamp;
        this.datetime = datetime;

    }


}
