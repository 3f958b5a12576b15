/*
 * Records one blocked user as five public String fields, with the same field layout as
 * RoomBlockUser; values come from the full constructor or direct assignment.
 */
package com.solteren.app.models;

public class PodcastBlockUser {

    public String blockUserId;
    public String blockUserVoiceId;
    public String blockUserName;
    public String timeStamp;
    public String datetime;

    /**
     * Leaves all five fields null.
     */
    public PodcastBlockUser(){

    }

    public PodcastBlockUser(   String blockUserId, String blockUserVoiceId, String blockUserName,
                    String timeStamp, String datetime){

        this.blockUserId = blockUserId;
        this.blockUserVoiceId = blockUserVoiceId;
        this.blockUserName = blockUserName;
        this.timeStamp = timeStamp;
        this.datetime = datetime;

    }


}
