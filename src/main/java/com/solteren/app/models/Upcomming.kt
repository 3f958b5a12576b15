package com.solteren.app.models

import com.google.gson.annotations.SerializedName

/**
 * A scheduled (upcoming) room. The room detail gives the time as scheduledAt and the owner as
 * owner; callers copy them into date and userId, which the lists and the detail screen read.
 */
data class Upcomming(

    @field:SerializedName("_id")
    val id: String? = null,

    @field:SerializedName("user_id")
    var userId: String? = null,

    @field:SerializedName("owner")
    val owner: String? = null,

    @field:SerializedName("name")
    var name: String? = null,

    @field:SerializedName("desc")
    var desc: String? = null,

    @field:SerializedName("tags")
    var tags: String? = null,

    @field:SerializedName("date")
    var date: String? = null,

    @field:SerializedName("scheduled_at")
    val scheduledAt: String? = null,

    @field:SerializedName("image_url")
    val imageUrl: String? = null,

    @field:SerializedName("creators_name")
    val creatorsName: String? = null,

    @field:SerializedName("is_ambassador")
    val isAmbassador: Boolean? = null,

    @field:SerializedName("is_followed")
    val isFollowed: Boolean? = null,

    @field:SerializedName("interests")
    val interests: List<InterestsItem>? = null,

    @field:SerializedName("multiple_co_host")
    val coSpeakerList: List<CoSpeaker>? = null
)
