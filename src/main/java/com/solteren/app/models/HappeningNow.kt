package com.solteren.app.models

import com.google.gson.annotations.SerializedName

/**
 * A live room in the dashboard's "happening_now" list. Not DashboardModel.HappeningNow, which is an
 * older nested shape.
 */
data class HappeningNow(

    @field:SerializedName("_id")
    val id: String? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("desc")
    val desc: String? = null,

    @field:SerializedName("tags")
    val tags: String? = null,

    @field:SerializedName("image_url")
    val imageUrl: String? = null,

    @field:SerializedName("creators_name")
    val creatorsName: String? = null,

    @field:SerializedName("room_members")
    val roomMembers: Int? = null,

    @field:SerializedName("is_ambassador")
    val isAmbassador: Boolean? = null,

    @field:SerializedName("multiple_co_host")
    val coSpeakerList: List<CoSpeaker>? = null
)
