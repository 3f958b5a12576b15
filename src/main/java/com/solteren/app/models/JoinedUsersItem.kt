package com.solteren.app.models

import com.google.gson.annotations.SerializedName

/**
 * A user who joined a room; the user is under "user".
 */
data class JoinedUsersItem(

    @field:SerializedName("user")
    val user: User? = null
) {
    data class User(

        @field:SerializedName("_id")
        val id: String? = null,

        @field:SerializedName("voice_id")
        val voiceId: Int? = null
    )
}
