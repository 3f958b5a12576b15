/*
 * An interest id and title, parsed by Gson and made Parcelable so it can travel inside
 * PodCastData's interests list. writeToParcel and the Parcel constructor handle the two strings in
 * the same order.
 */
package com.solteren.app.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InterestsItem(

    @field:SerializedName("_id")
    val id: String? = null,

    @field:SerializedName("title")
    val title: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Swapping these two writes without swapping the reads would exchange id and title on
        // arrival.
        parcel.writeString(id)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InterestsItem> {
        override fun createFromParcel(parcel: Parcel): InterestsItem {
            return InterestsItem(parcel)
        }

        override fun newArray(size: Int): Array<InterestsItem?> {
            return arrayOfNulls(size)
        }
    }
}
