package com.solteren.app.models

import com.google.gson.annotations.SerializedName

/**
 * Who sent a room message over RTM: senderId is the user id, id the voice id, displayName
 * "name+profile+ambassadorFlag", role the user type.
 */
data class Sender(

    @field:SerializedName("senderId")
    val senderId: String? = null,

    @field:SerializedName("id")
    val id: String? = null,

    @field:SerializedName("displayName")
    val displayName: String? = null,

    @field:SerializedName("role")
    val role: String? = null
)
