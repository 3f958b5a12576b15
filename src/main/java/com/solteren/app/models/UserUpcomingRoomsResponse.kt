/*
 * Gson shape of an answer whose "data" array is read as a list of Upcomming rooms, beside a
 * boolean status and a message.
 */
package com.solteren.app.models

import com.google.gson.annotations.SerializedName

data class UserUpcomingRoomsResponse(

    @field:SerializedName("data")
    val data: List<Upcomming>? = null,

    @field:SerializedName("message")
    val message: String? = null,

    @field:SerializedName("status")
    val status: Boolean? = null
)
