/*
 * Describes an author that Gson parses from snake_case JSON and that Android passes between
 * components as a Parcelable. The secondary constructor must read fields in the same order that
 * writeToParcel writes them.
 */
package com.solteren.app.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AuthorData(
    @SerializedName("author_device_token")
    val authorDeviceToken: String? = null,
    @SerializedName("author_voice_id")
    val authorVoiceId: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("_id")
    val id: String? = null
): Parcelable {
    /**
     * The voice id is read back as a boxed value, so a null written by writeValue stays null
     * instead of becoming zero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(authorDeviceToken)
        parcel.writeValue(authorVoiceId)
        parcel.writeString(name)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks this object up by the name CREATOR when it rebuilds AuthorData from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<AuthorData> {
        override fun createFromParcel(parcel: Parcel): AuthorData {
            return AuthorData(parcel)
        }

        override fun newArray(size: Int): Array<AuthorData?> {
            return arrayOfNulls(size)
        }
    }
}
