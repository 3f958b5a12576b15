/*
 * Gson fills the twelve fields from the JSON keys, and the Parcelable methods move a conversation
 * between components. writeToParcel writes the fields in declaration order, and the Parcel
 * constructor, reached through CREATOR, reads them back by position. A field added to or moved in
 * the primary constructor therefore needs the same change in both places. isBlocked, blockedById
 * and conversationId are var, so a caller can change the block state or the conversation id in
 * place after parsing.
 */
package com.solteren.app.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A direct-chat conversation as the inbox lists it, seen from the signed-in user: the other party's
 * voice id, name and picture, and the unread count.
 */
data class Conversation(

    @field:SerializedName("unread_count")
    val unreadCount: Int? = null,

    @field:SerializedName("voice_id")
    val voiceId: String? = null,

    @field:SerializedName("device_tokens")
    val deviceTokens: String? = null,

    @field:SerializedName("user_profile_image_url")
    val userProfileImageUrl: String? = null,

    @field:SerializedName("is_blocked")
    var isBlocked: Int? = null,

    @field:SerializedName("blocked_by_id")
    var blockedById: String? = null,

    @field:SerializedName("user_id")
    val userId: String? = null,

    @field:SerializedName("conversation_id")
    var conversationId: String? = null,

    @field:SerializedName("username")
    val username: String? = null,

    @field:SerializedName("_id")
    val id: String? = null,

    @field:SerializedName("lastMsg")
    val lastMsg: String? = null,

    @field:SerializedName("last_conversation_date")
    val lastConversationDate: String? = null
) : Parcelable {
    /**
     * Only the two Int? fields, the first and the fifth, are read as tagged values. The other ten
     * are strings, so each readString here must line up with a writeString in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue stores null under its own tag, so a conversation with no unread count arrives
        // with null, not 0.
        parcel.writeValue(unreadCount)
        parcel.writeString(voiceId)
        parcel.writeString(deviceTokens)
        parcel.writeString(userProfileImageUrl)
        parcel.writeValue(isBlocked)
        parcel.writeString(blockedById)
        parcel.writeString(userId)
        parcel.writeString(conversationId)
        parcel.writeString(username)
        parcel.writeString(id)
        parcel.writeString(lastMsg)
        parcel.writeString(lastConversationDate)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Conversation> {
        override fun createFromParcel(parcel: Parcel): Conversation {
            return Conversation(parcel)
        }

        override fun newArray(size: Int): Array<Conversation?> {
            return arrayOfNulls(size)
        }
    }
}
