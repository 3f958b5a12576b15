/*
 * Gson and Parcelable form of one interest, an id and a title. The Parcel constructor reads the
 * two strings in the order writeToParcel writes them, _id first, so changing one order without the
 * other swaps the values.
 */
package com.solteren.app.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserInterest(

    @field:SerializedName("_id")
    val _id: String? = null,

    @field:SerializedName("title")
    val title: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserInterest> {
        override fun createFromParcel(parcel: Parcel): UserInterest {
            return UserInterest(parcel)
        }

        override fun newArray(size: Int): Array<UserInterest?> {
            return arrayOfNulls(size)
        }
    }
}
