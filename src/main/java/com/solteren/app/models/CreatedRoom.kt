/*
 * Holds one room record whose property names match its JSON keys as they stand, underscores and
 * snake_case included, so a name-based mapper can bind them without annotations.
 */
package com.solteren.app.models

/**
 * Flags such as is_live, is_public and is_recorded are typed Int rather than Boolean, and every
 * timestamp stays a raw String.
 */
data class CreatedRoom(
    val __v: Int,
    val _id: String,
    val audio_url: String,
    val createdAt: String,
    val creators_name: String,
    val deleted: Boolean,
    val desc: String,
    val device_token : String,
    val group_id: String,
    val image_url: String,
    val interests: List<Interest>,
    val is_live: Int,
    val is_public: Int,
    val is_recorded: Int,
    val is_sxsw: Int,
    val last_active_at: String,
    val name: String,
    val scheduled_at: String,
    val seconds_played: Int,
    val started_at: String,
    val status: Int,
    val total_views: Int,
    val updatedAt: String,
    val user_id: String,
    val user_reactions: List<UserReaction>
)
