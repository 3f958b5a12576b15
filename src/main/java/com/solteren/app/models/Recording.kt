package com.solteren.app.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One recording of a room. The live room keeps resourceId, sid and uid of a running recording to
 * stop it, through the explicit getters below (the properties are private so the getters do not
 * clash with generated ones).
 */
data class Recording(

    @field:SerializedName("resourceId")
    private val resourceId: String? = null,

    @field:SerializedName("sid")
    private val sid: String? = null,

    @field:SerializedName("uid")
    private var uid: String? = null,

    @field:SerializedName("_id")
    val id: String? = null,

    @field:SerializedName("path")
    val path: String? = null,

    @field:SerializedName("user_id")
    val userId: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    fun getResourceId(): String? = resourceId

    fun getSid(): String? = sid

    fun getUid(): String? = uid

    fun setUid(uid: String?) {
        this.uid = uid
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resourceId)
        parcel.writeString(sid)
        parcel.writeString(uid)
        parcel.writeString(id)
        parcel.writeString(path)
        parcel.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Recording> {
        override fun createFromParcel(parcel: Parcel): Recording {
            return Recording(parcel)
        }

        override fun newArray(size: Int): Array<Recording?> {
            return arrayOfNulls(size)
        }
    }
}
