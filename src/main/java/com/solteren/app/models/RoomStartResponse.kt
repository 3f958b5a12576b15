/*
 * Wraps the parsed room data under data, together with a message and a Boolean status.
 */
package com.solteren.app.models

import com.google.gson.annotations.SerializedName

/**
 * Keys absent from the JSON stay null.
 */
data class RoomStartResponse(

    @field:SerializedName("data")
    val roomData: RoomStartData? = null,

    @field:SerializedName("message")
    val message: String? = null,

    @field:SerializedName("status")
    val status: Boolean? = null

)
