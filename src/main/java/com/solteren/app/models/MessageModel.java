/*
 * Bundles seven public String fields into one record, filled by the full constructor or assigned
 * after the empty one.
 */
package com.solteren.app.models;

public class MessageModel {

    /**
     * Even is_read is text; nothing here parses or checks values.
     */
    public String messageId, datetime, message, senderId, senderName, timeStamp, is_read;

    public MessageModel(){ }


    public MessageModel(String messageId, String datetime, String message, String senderId,
                        String senderName, String timeStamp, String is_read){
        this.messageId = messageId;
        this.datetime = datetime;
        this.message = message;
        this.senderId = senderId;
        this.senderName = senderName;
        this.timeStamp = timeStamp;
        this.is_read = is_read;

    }


}
