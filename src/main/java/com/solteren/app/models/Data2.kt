/*
 * Holds one user profile record as a plain value; only is_profile_visible is Boolean, while the
 * other is_ fields are Int or String and must be compared by raw value.
 */
package com.solteren.app.models

/**
 * Equality, hashCode and copy cover every constructor property, so reassigning created_rooms, the
 * only var, changes an instance's hash; website alone may be null.
 */
data class Data2(
    val _id: String,
    val bio: String,
    val conversation_id: String,
    val created_groups: List<Any>,
    var created_rooms: List<Upcomming>,
    val device_token: String,
    val dob: String,
    val email: String,
    val fb: String,
    val followers: Int,
    val following: Int,
    val fullname: String,
    val insta: String,
    val is_ambassador: String,
    val is_following_by_me: Int,
    val is_following_me: Int,
    val is_profile_visible: Boolean,
    val is_pushnotification_enable: Int,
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
    val website: String?
)
