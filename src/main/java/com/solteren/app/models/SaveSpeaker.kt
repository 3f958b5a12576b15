/*
 * Makes a saved speaker Parcelable. SaveSpeaker writes its nested Speaker as a single parcelable,
 * and Speaker writes its three strings in a fixed order. Each Parcel constructor must read in the
 * order its writeToParcel writes, or values end up in the wrong properties.
 */
package com.solteren.app.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A speaker saved with a recorded room ("seakerData"); the user is under "speaker".
 */
data class SaveSpeaker(

    @field:SerializedName("speaker")
    val speaker: Speaker? = null
) : Parcelable {
    /**
     * Speaker's class loader lets readParcelable find Speaker.CREATOR; a null speaker that was
     * written comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Speaker::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(speaker, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SaveSpeaker> {
        override fun createFromParcel(parcel: Parcel): SaveSpeaker {
            return SaveSpeaker(parcel)
        }

        override fun newArray(size: Int): Array<SaveSpeaker?> {
            return arrayOfNulls(size)
        }
    }

    data class Speaker(

        @field:SerializedName("_id")
        val id: String? = null,

        @field:SerializedName("fullname")
        val fullname: String? = null,

        @field:SerializedName("profile_url")
        val profileUrl: String? = null
    ) : Parcelable {
        /**
         * Reads id, fullname, then profileUrl, matching writeToParcel; reordering either side
         * swaps the values between properties.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(fullname)
            parcel.writeString(profileUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Speaker> {
            override fun createFromParcel(parcel: Parcel): Speaker {
                return Speaker(parcel)
            }

            override fun newArray(size: Int): Array<Speaker?> {
                return arrayOfNulls(size)
            }
        }
    }
}
