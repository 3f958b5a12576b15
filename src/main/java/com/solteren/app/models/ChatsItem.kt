/*
 * Gson fills the four fields from the server's keys, and the Parcelable methods carry a chat
 * between components. writeToParcel writes the fields in declaration order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.solteren.app.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A podcast author's chat with a user, passed on as the "AuthorChat" extra. Parcelable only, so
 * putExtra is not ambiguous.
 */
data class ChatsItem(

    @field:SerializedName("conversation_id")
    val conversationId: String? = null,

    @field:SerializedName("blocked_by_id")
    val blockedById: String? = null,

    @field:SerializedName("is_blocked")
    val isBlocked: Int? = null,

    @field:SerializedName("voice_id")
    val voiceId: String? = null
) : Parcelable {
    /**
     * isBlocked is read as a tagged value, so a null written by writeValue comes back as null. The
     * as? Int cast turns anything but an Int into null instead of throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(conversationId)
        parcel.writeString(blockedById)
        // writeValue, unlike writeInt, can record null, which the nullable Int needs.
        parcel.writeValue(isBlocked)
        parcel.writeString(voiceId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatsItem> {
        override fun createFromParcel(parcel: Parcel): ChatsItem {
            return ChatsItem(parcel)
        }

        override fun newArray(size: Int): Array<ChatsItem?> {
            return arrayOfNulls(size)
        }
    }
}
