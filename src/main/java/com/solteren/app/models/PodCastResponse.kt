/*
 * Response envelope holding the podcast list under data and a status flag, with no message field.
 */
package com.solteren.app.models

import com.google.gson.annotations.SerializedName

data class PodCastResponse(

    @field:SerializedName("data")
    val data: List<PodCast>? = null,

    @field:SerializedName("status")
    val status: Boolean? = null
)
