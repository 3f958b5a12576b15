/*
 * Gson fills the five server fields. The Parcelable methods write and read all six fields in
 * declaration order, so the pick state travels with the follower.
 */
package com.solteren.app.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A follower or followed user. isSelected is the app's own pick state in the choose lists.
 */
data class FollowerModel(

    @field:SerializedName("_id")
    val id: String? = null,

    @field:SerializedName("user_id")
    val userId: String? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("username")
    val username: String? = null,

    @field:SerializedName("profile_url")
    val profileUrl: String? = null,

    var isSelected: Boolean = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(userId)
        parcel.writeString(name)
        parcel.writeString(username)
        parcel.writeString(profileUrl)
        // The Boolean is written as 1 or 0 through writeInt, and the constructor reads any
        // non-zero value as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FollowerModel> {
        override fun createFromParcel(parcel: Parcel): FollowerModel {
            return FollowerModel(parcel)
        }

        override fun newArray(size: Int): Array<FollowerModel?> {
            return arrayOfNulls(size)
        }
    }
}
