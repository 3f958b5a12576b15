/*
 * Gson shape of an answer whose "data" object is read as RoomData, beside a boolean status and a
 * message.
 */
package com.solteren.app.models

import com.google.gson.annotations.SerializedName

data class RoomCreateResponse(

    @field:SerializedName("data")
    val roomData: RoomData? = null,

    @field:SerializedName("message")
    val message: String? = null,

    @field:SerializedName("status")
    val status: Boolean? = null
)
