package com.solteren.app.models

import com.google.gson.annotations.SerializedName

/**
 * data is declared non-null because a caller passes it on as a MutableList after a null check;
 * a body without "data" still leaves it null.
 */
data class UserRecordRoomResponse(

    @field:SerializedName("data")
    val data: ArrayList<UserRecordRoom>,

    @field:SerializedName("message")
    val message: String? = null,

    @field:SerializedName("status")
    val status: Boolean? = null
)
