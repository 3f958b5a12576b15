/*
 * Response envelope holding one podcast with its episodes under data, read into podCastData, plus
 * the server's message and status.
 */
package com.solteren.app.models

import com.google.gson.annotations.SerializedName

data class PodCastDetailResponse(

    @field:SerializedName("data")
    val podCastData: PodCastData? = null,

    @field:SerializedName("message")
    val message: String? = null,

    @field:SerializedName("status")
    val status: Boolean? = null
)
