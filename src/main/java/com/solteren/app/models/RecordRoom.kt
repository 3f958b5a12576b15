/*
 * Holds a room record that Gson fills from JSON and that can pass between Android components as a
 * Parcelable. writeToParcel writes all sixteen properties in constructor order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two must change
 * together.
 */
package com.solteren.app.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * With no SerializedName, chatCount maps to a chatCount key, while speakerData is filled from the
 * seakerData key.
 */
data class RecordRoom(

    @field:SerializedName("room_id")
    val roomId: String? = null,

    @field:SerializedName("room_name")
    var roomName: String? = null,

    @field:SerializedName("user_id")
    val userId: String? = null,

    @field:SerializedName("user_name")
    var userName: String? = null,

    @field:SerializedName("description")
    var description: String? = null,

    @field:SerializedName("profile_url")
    var profile_url: String? = null,

    @field:SerializedName("interests")
    var interests: List<InterestsItem>? = null,

    @field:SerializedName("recodingData")
    var recodingData: List<Recording>? = null,

    @field:SerializedName("createdAt")
    val createdAt: String? = null,

    @field:SerializedName("seakerData")
    var speakerData: List<SaveSpeaker>? = null,

    var chatCount: Int? = 0,

    @field:SerializedName("user_reactions")
    val userReactions: List<UserReactionsItem>? = null,

    @field:SerializedName("isLike")
    val isLike: Boolean? = null,

    @field:SerializedName("is_remove_from_recoding")
    var isRemoveFromRecoding: Boolean? = null,

    @field:SerializedName("is_converted_to_podcast")
    var isConvertedToPodcast: Boolean? = null,

    @field:SerializedName("is_ambassador")
    var isAmbassador: Boolean? = false
) : Parcelable
{
    // Reads each value by position in writeToParcel's order; a null typed list comes back as null,
    // and as? turns a null boxed value into null.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(InterestsItem.CREATOR),
        parcel.createTypedArrayList(Recording.CREATOR),
        parcel.readString(),
        parcel.createTypedArrayList(SaveSpeaker.CREATOR),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.createTypedArrayList(UserReactionsItem.CREATOR),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    ) {
    }

    // Adding or reordering a write here without the same change in the Parcel constructor shifts
    // every later read.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(roomId)
        parcel.writeString(roomName)
        parcel.writeString(userId)
        parcel.writeString(userName)
        parcel.writeString(description)
        parcel.writeString(profile_url)
        // For a null list, writeTypedList records a length of -1, which createTypedArrayList reads
        // back as null.
        parcel.writeTypedList(interests)
        parcel.writeTypedList(recodingData)
        parcel.writeString(createdAt)
        parcel.writeTypedList(speakerData)
        // writeValue stores a type tag before the value, so a null count or flag comes back as
        // null rather than 0 or false.
        parcel.writeValue(chatCount)
        parcel.writeTypedList(userReactions)
        parcel.writeValue(isLike)
        parcel.writeValue(isRemoveFromRecoding)
        parcel.writeValue(isConvertedToPodcast)
        parcel.writeValue(isAmbassador)
    }

    // Zero means the written contents hold no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Android finds this CREATOR by name to rebuild instances from a Parcel.
    companion object CREATOR : Parcelable.Creator<RecordRoom> {
        override fun createFromParcel(parcel: Parcel): RecordRoom {
            return RecordRoom(parcel)
        }

        /**
         * Gives Parcel an all-null array to fill when it reads arrays of RecordRoom.
         */
        override fun newArray(size: Int): Array<RecordRoom?> {
            return arrayOfNulls(size)
        }
    }
}
