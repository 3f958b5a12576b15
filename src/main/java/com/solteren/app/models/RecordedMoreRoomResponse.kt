/*
 * Gson shape of an answer that holds recorded rooms in data.roomsArray, beside a boolean status
 * and a message; each field stays null when the body lacks its key.
 */
package com.solteren.app.models

import com.google.gson.annotations.SerializedName

data class RecordedMoreRoomResponse(

    @field:SerializedName("data")
    val data: RecordedMoreRoomData? = null,

    @field:SerializedName("message")
    val message: String? = null,

    @field:SerializedName("status")
    val status: Boolean? = null
) {
    data class RecordedMoreRoomData(

        @field:SerializedName("roomsArray")
        val roomsArray: MutableList<RecordRoom>? = null
    )
}
