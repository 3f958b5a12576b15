/*
 * Holds one user's profile fields, with a mutable is_following value.
 */
package com.solteren.app.models

data class userData(
    val _id: String,
    val image_url: String,
    var is_following: Int,
    val name: String,
    val tags: String,
    val username: String
)
