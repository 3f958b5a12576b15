/*
 * Gson fills this from a JSON reply's data, message, status and paging keys; any key that is
 * absent leaves its field null.
 */
package com.solteren.app.models

import com.google.gson.annotations.SerializedName

data class ConversationResponse(
    @SerializedName("data")
    val conversationList : List<Conversation>? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Boolean? = null,
    @SerializedName("paging")
    val messagePaging : MessagePaging? = null
)
