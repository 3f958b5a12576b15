/*
 * Holds one user's profile as a Gson-mapped data class, pairing personal details, follow counts
 * and flags with lists of rooms, interests and images.
 */
package com.solteren.app.models

import com.google.gson.annotations.SerializedName

/**
 * Only chat and is_ambassador are mutable after construction. chat is untyped and defaults to
 * null, and under_review_images may be null, so readers must check both before use.
 */
data class Data(
    val _id: String,
    val bio: String,
    @SerializedName("chat")
    var chat: Any? = null,
    val conversation_id: String,
    val created_groups: List<Any>,
    val created_rooms: List<Upcomming>,
    val device_token: String,
    val dob: String,
    val email: String,
    val fb: String,
    val followers: Int,
    val following: Int,
    val fullname: String,
    val insta: String,
    var is_ambassador: String,
    val is_following_by_me: Int,
    val is_following_me: Int,
    val is_profile_visible: Boolean,
    val is_verified: String,
    val message_enabled: Int,
    val profile_url: String,
    val redirect_screen: Int,
    val tmp_test: String,
    val user_images: List<String>,
    val user_interest: List<UserInterest>,
    val username: String,
    val voice_id: Int,
    val voice_memo: String,
    val website: String,
    val under_review_images: List<String>?
)
