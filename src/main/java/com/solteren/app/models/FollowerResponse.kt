/*
 * Response envelope holding the followers under data, read into dataList, plus the server's
 * message and status.
 */
package com.solteren.app.models

import com.google.gson.annotations.SerializedName

data class FollowerResponse(

    @field:SerializedName("data")
    val dataList: ArrayList<FollowerModel>? = null,

    @field:SerializedName("message")
    val message: String? = null,

    @field:SerializedName("status")
    val status: Boolean? = null
)
