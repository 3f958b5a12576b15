package com.solteren.app.models

import com.google.gson.annotations.SerializedName

/**
 * Here status is text: "1" means joined.
 */
data class RoomJoinResponse(

    @field:SerializedName("data")
    val roomData: RoomData? = null,

    @field:SerializedName("message")
    val message: String? = null,

    @field:SerializedName("status")
    val status: String? = null
)
