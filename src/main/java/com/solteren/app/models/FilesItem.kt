/*
 * Gson builds an episode from the JSON, including the nested reactions list and the owning podcast
 * under podcast_data. The Parcelable methods carry the episode between components: writeToParcel
 * writes the nine fields in declaration order, and the Parcel constructor, via CREATOR, reads them
 * back in that order. The nesting goes both ways. A FilesItem writes its PodCastData, whose own
 * writeToParcel writes its list of FilesItem, so the parcel holds as many levels as the objects
 * do.
 */
package com.solteren.app.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One podcast episode. podCastData is the podcast it belongs to, as the episode detail gives it.
 */
data class FilesItem(

    @field:SerializedName("_id")
    val id: String? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("audio_url")
    val audioUrl: String? = null,

    @field:SerializedName("podcast_episode_desc")
    val podcastEpisodeDesc: String? = null,

    @field:SerializedName("podcast_episode_image")
    val podcastEpisodeImage: String? = null,

    @field:SerializedName("isLike")
    val isLike: Boolean? = null,

    @field:SerializedName("user_reactions")
    val userReactions: List<UserReactionsItem>? = null,

    @field:SerializedName("is_deleted")
    val isDeleted: Int? = null,

    @field:SerializedName("podcast_data")
    val podCastData: PodCastData? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.createTypedArrayList(UserReactionsItem.CREATOR),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readParcelable(PodCastData::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(audioUrl)
        parcel.writeString(podcastEpisodeDesc)
        parcel.writeString(podcastEpisodeImage)
        // A Boolean? goes through writeValue so that null survives the trip.
        parcel.writeValue(isLike)
        // writeTypedList writes the list length, or -1 for a null list, then each item through its
        // own writeToParcel. createTypedArrayList reads the list back with
        // UserReactionsItem.CREATOR and returns null for a null list.
        parcel.writeTypedList(userReactions)
        parcel.writeValue(isDeleted)
        // writeParcelable records the class name before the object, which is why the reading side
        // passes a class loader. A null podCastData is written as null and read back as null.
        parcel.writeParcelable(podCastData, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilesItem> {
        override fun createFromParcel(parcel: Parcel): FilesItem {
            return FilesItem(parcel)
        }

        override fun newArray(size: Int): Array<FilesItem?> {
            return arrayOfNulls(size)
        }
    }
}
