package com.solteren.app.models

import com.google.gson.annotations.SerializedName

/**
 * Answer of recording/start and recording/stop. The live room reads status and message through
 * getStatus() and getMessage(), so those properties are private.
 */
data class RoomRecordingResponse(

    @field:SerializedName("data")
    val data: Recording? = null,

    @field:SerializedName("message")
    private val message: String? = null,

    @field:SerializedName("status")
    private val status: Boolean? = null
) {
    fun getMessage(): String? = message

    fun getStatus(): Boolean? = status
}
