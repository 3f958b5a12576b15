/*
 * Gson fills a podcast, its episode list, the author chats and the interests from the JSON, and
 * the Parcelable methods move the whole tree between components. writeToParcel writes the fields
 * in declaration order and hands each list to its items' own writeToParcel. The Parcel constructor
 * rebuilds those lists through FilesItem.CREATOR, ChatsItem.CREATOR and InterestsItem.CREATOR.
 * files, userId and openChat are var, so a caller can replace the episode list, the owner or the
 * chat flag on an existing object.
 */
package com.solteren.app.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A podcast with its episodes (files). The order of the constructor parameters is the one
 * PodCastEpisodeDetailActivity2 passes positionally (21 arguments). openChat is set by the app,
 * not by the server.
 */
data class PodCastData(

    @field:SerializedName("podcast_image")
    val podcastImage: String? = null,

    @field:SerializedName("author")
    val author: String? = null,

    @field:SerializedName("desc")
    val desc: String? = null,

    @field:SerializedName("files")
    var files: List<FilesItem>? = null,

    @field:SerializedName("user_id")
    var userId: String? = null,

    @field:SerializedName("createdAt")
    val createdAt: String? = null,

    @field:SerializedName("updatedAt")
    val updatedAt: String? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("is_deleted")
    val isDeleted: Int? = null,

    @field:SerializedName("voice_id")
    val voiceId: Int? = null,

    @field:SerializedName("chats")
    val chats: List<ChatsItem?>? = null,

    @field:SerializedName("_id")
    val _id: String? = null,

    @field:SerializedName("id")
    val id: String? = null,

    @field:SerializedName("interests")
    val interests: List<InterestsItem>? = null,

    @field:SerializedName("__v")
    val V: Int? = null,

    @field:SerializedName("status")
    val status: Int? = null,

    @field:SerializedName("deleted")
    val deleted: Boolean? = null,

    @field:SerializedName("author_device_token")
    val authorDeviceToken: String? = null,

    @field:SerializedName("author_voice_id")
    val authorVoiceId: Int? = null,

    @field:SerializedName("auther_profile_image")
    val autherProfileImage: String? = null,

    @field:SerializedName("openChat")
    var openChat: Boolean? = null
) : Parcelable {
    // Reads fields in exactly the order writeToParcel writes them.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(FilesItem.CREATOR),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.createTypedArrayList(ChatsItem.CREATOR),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(InterestsItem.CREATOR),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    ) {
    }

    // Each nullable Int and Boolean goes through writeValue, which stores a type tag, so a null
    // comes back as null. The reader casts with as?, which turns any value that is not the
    // expected type into null instead of throwing.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(podcastImage)
        parcel.writeString(author)
        parcel.writeString(desc)
        // writeTypedList writes the count, or -1 for a null list, then each episode in turn. Each
        // FilesItem writes its own podCastData, so a podcast's parcel also holds one nested
        // podcast for every episode that has one.
        parcel.writeTypedList(files)
        parcel.writeString(userId)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        parcel.writeString(name)
        parcel.writeValue(isDeleted)
        parcel.writeValue(voiceId)
        // chats allows null entries. writeTypedList marks each null item with a 0, and
        // createTypedArrayList puts null back in that slot.
        parcel.writeTypedList(chats)
        parcel.writeString(_id)
        parcel.writeString(id)
        parcel.writeTypedList(interests)
        parcel.writeValue(V)
        parcel.writeValue(status)
        parcel.writeValue(deleted)
        parcel.writeString(authorDeviceToken)
        parcel.writeValue(authorVoiceId)
        parcel.writeString(autherProfileImage)
        // openChat goes last, matching its place as the final constructor parameter. It is carried
        // like the server fields, so a value set by the app survives the trip.
        parcel.writeValue(openChat)
    }

    // Returns 0 because none of the fields is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // The companion object is named CREATOR so that Kotlin exposes it as the static CREATOR field
    // that Android looks up. FilesItem relies on it when it reads a nested podcast through
    // readParcelable.
    companion object CREATOR : Parcelable.Creator<PodCastData> {
        override fun createFromParcel(parcel: Parcel): PodCastData {
            return PodCastData(parcel)
        }

        override fun newArray(size: Int): Array<PodCastData?> {
            return arrayOfNulls(size)
        }
    }
}
