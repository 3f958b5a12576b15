package com.solteren.app.models

import com.google.gson.annotations.SerializedName

/**
 * A podcast in the podcast list.
 */
data class PodCast(

    @field:SerializedName("_id")
    val id: String? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("creators_name")
    val creatorsName: String? = null,

    @field:SerializedName("podcast_image")
    val podcastImage: String? = null
)
