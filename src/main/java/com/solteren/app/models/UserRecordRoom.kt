package com.solteren.app.models

import com.google.gson.annotations.SerializedName

/**
 * A recorded room of one user. chatCount is filled by the app from the room's chat.
 */
data class UserRecordRoom(

    @field:SerializedName("_id")
    val _id: String? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("user_id")
    val userId: String? = null,

    @field:SerializedName("creators_name")
    val creatorsName: String? = null,

    @field:SerializedName("desc")
    val desc: String? = null,

    @field:SerializedName("image_url")
    val imageUrl: String? = null,

    @field:SerializedName("interests")
    val interests: List<InterestsItem>? = null,

    @field:SerializedName("recordingsData")
    val recordingsData: List<Recording>? = null,

    @field:SerializedName("createdAt")
    val createdAt: String? = null,

    @field:SerializedName("seakerData")
    val speakerData: List<SaveSpeaker>? = null,

    var chatCount: Int? = 0,

    @field:SerializedName("user_reactions")
    val userReactions: List<UserReactionsItem>? = null,

    @field:SerializedName("isLike")
    val isLike: Boolean? = null,

    @field:SerializedName("is_remove_from_recoding")
    val isRemoveFromRecoding: Boolean? = null
)
