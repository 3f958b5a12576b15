/*
 * Gson-mapped payload carrying a message name, a numeric type and a nullable list of
 * AudioChatUserDetails entries.
 */
package com.solteren.app.models

import com.google.gson.annotations.SerializedName

data class AudioLiveChat(
    @SerializedName("message_name")
    val messageName: String? = null,
    @SerializedName("user_list")
    val userList: ArrayList<AudioChatUserDetails>? = null,
    @SerializedName("type")
    val type: Int? = null
)
