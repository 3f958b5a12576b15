package com.solteren.app.models

/**
 * A user row of the old open-relationship room screen.
 */
data class UserDetails(
    val userProfile: String? = null,
    val userName: String? = null,
    val userID: String = ""
)
