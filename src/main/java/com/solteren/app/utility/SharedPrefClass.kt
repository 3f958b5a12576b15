package com.solteren.app.utility

/**
 * Names of the values kept in Prefs. Each name equals the JSON key of the server's login `data`
 * object, because sign in copies every key of it into Prefs.
 */
object SharedPrefClass {
    const val _id = "_id"
    const val get_id = _id
    const val auth_token = "auth_token"
    const val redirect_screen = "redirect_screen"
    const val username = "username"
    const val fullname = "fullname"
    const val email = "email"
    const val dob = "dob"
    const val bio = "bio"
    const val website = "website"
    const val insta = "insta"
    const val fb = "fb"
    const val profile_url = "profile_url"
    const val voice_id = "voice_id"
    const val device_token = "device_token"
    const val is_ambassador = "is_ambassador"
    const val is_profile_visible = "is_profile_visible"
    const val is_pushnotification_enable = "is_pushnotification_enable"
    const val message_enabled = "message_enabled"
    const val tutorial = "tutorial"

    fun get_id() = _id

    fun is_ambassador() = is_ambassador

    fun is_profile_visible() = is_profile_visible
}
