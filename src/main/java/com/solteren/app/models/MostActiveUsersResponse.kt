/*
 * Response envelope holding the users under data as AmbasadorsModel items, plus the server's
 * message and status.
 */
package com.solteren.app.models

import com.google.gson.annotations.SerializedName

data class MostActiveUsersResponse(

    @field:SerializedName("data")
    val data: List<AmbasadorsModel>? = null,

    @field:SerializedName("message")
    val message: String? = null,

    @field:SerializedName("status")
    val status: Boolean? = null
)
