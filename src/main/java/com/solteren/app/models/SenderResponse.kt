package com.solteren.app.models

import com.google.gson.annotations.SerializedName

/**
 * A room message sent over RTM as JSON: what happened (type), who did it, and for "likeRoom" the
 * emoji id as text.
 */
data class SenderResponse(

    @field:SerializedName("sender")
    val sender: Sender? = null,

    @field:SerializedName("type")
    val type: String? = null,

    @field:SerializedName("likeType")
    val likeType: String? = null
)
