package com.solteren.app.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The recording running in a room (RoomData "recording_status"), handed to the live room so it can
 * stop it. Parcelable only: being Serializable too would make putExtra ambiguous.
 */
data class RecordingStatus(

    @field:SerializedName("resourceId")
    private val resourceId: String? = null,

    @field:SerializedName("sid")
    private val sid: String? = null,

    @field:SerializedName("uid")
    private val uid: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    fun getResourceId(): String? = resourceId

    fun getSid(): String? = sid

    fun getUid(): String? = uid

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resourceId)
        parcel.writeString(sid)
        parcel.writeString(uid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecordingStatus> {
        override fun createFromParcel(parcel: Parcel): RecordingStatus {
            return RecordingStatus(parcel)
        }

        override fun newArray(size: Int): Array<RecordingStatus?> {
            return arrayOfNulls(size)
        }
    }
}
