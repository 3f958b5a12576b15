/*
 * Holds one room record that Gson parses from JSON. Each property is bound to its JSON key through
 * @field:SerializedName, not through its Kotlin name. The record sits inside RoomStartResponse
 * under the data key, and the joined-user and co-host lists parse into their own item types.
 */
package com.solteren.app.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter is nullable and defaults to null, so Kotlin also emits a no-argument
 * constructor; any key missing from the JSON leaves its property null. Flags such as is_live and
 * is_public arrive as Int, while deleted is a Boolean. The List<Any> fields get Gson's generic
 * types, for example maps for JSON objects. Only coSpeakerList is a var, so it can be replaced
 * after parsing.
 */
data class RoomStartData(

    @field:SerializedName("scheduled_at")
    val scheduledAt: String? = null,

    @field:SerializedName("total_views")
    val totalViews: Int? = null,

    @field:SerializedName("user_reactions")
    val userReactions: List<Any>? = null,

    @field:SerializedName("createdAt")
    val createdAt: String? = null,

    @field:SerializedName("joined_users")
    val joinedUsers: List<JoinedUsersItem>? = null,

    @field:SerializedName("__v")
    val V: Int? = null,

    @field:SerializedName("seconds_played")
    val secondsPlayed: Int? = null,

    @field:SerializedName("updatedAt")
    val updatedAt: String? = null,

    @field:SerializedName("is_sxsw")
    val isSxsw: Int? = null,

    @field:SerializedName("ambassadors")
    val ambassadors: List<Any>? = null,

    @field:SerializedName("voice_id")
    val voiceId: Int? = null,

    @field:SerializedName("image_url")
    val imageUrl: String? = null,

    @field:SerializedName("is_recorded")
    val isRecorded: Int? = null,

    @field:SerializedName("room_members")
    val roomMembers: List<Any>? = null,

    @field:SerializedName("creators_name")
    val creatorsName: String? = null,

    @field:SerializedName("deleted")
    val deleted: Boolean? = null,

    @field:SerializedName("group_id")
    val groupId: String? = null,

    @field:SerializedName("user_id")
    val userId: String? = null,

    @field:SerializedName("last_active_at")
    val lastActiveAt: String? = null,

    @field:SerializedName("device_token")
    val deviceToken: String? = null,

    @field:SerializedName("is_live")
    val isLive: Int? = null,

    @field:SerializedName("is_public")
    val isPublic: Int? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("started_at")
    val startedAt: String? = null,

    @field:SerializedName("audio_url")
    val audioUrl: String? = null,

    @field:SerializedName("_id")
    val id: String? = null,

    @field:SerializedName("interests")
    val interests: List<String>? = null,

    @field:SerializedName("status")
    val status: Int? = null,

    @field:SerializedName("desc")
    val desc: String? = null,

    @field:SerializedName("multiple_co_host")
    var coSpeakerList: ArrayList<CoSpeaker>? = null

)
