package com.solteren.app.models

import com.google.gson.annotations.SerializedName

/**
 * One notification. type says what a tap opens ("1".."9" as text), additionalData names the user
 * or room it is about.
 */
data class NotificationModel(

    @field:SerializedName("title")
    val title: String? = null,

    @field:SerializedName("desc")
    val desc: String? = null,

    @field:SerializedName("image")
    val image: String? = null,

    @field:SerializedName("createdAt")
    val createdAt: String? = null,

    @field:SerializedName("type")
    val type: Int? = null,

    @field:SerializedName("additional_data")
    val additionalData: AdditionalData? = null
) {
    data class AdditionalData(

        @field:SerializedName("id")
        val id: String? = null,

        @field:SerializedName("tags")
        val tags: String? = null
    )
}
