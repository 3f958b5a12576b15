package com.solteren.app.models

import com.google.gson.annotations.SerializedName

/**
 * Represents a model class for Chat data.
 */
data class Chat(
    @SerializedName("sender_id")
    val senderId: String? = null,
    @SerializedName("is_read")
    val isRead: Int? = null,
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("is_blocked")
    val isBlocked: Int? = null,
    @SerializedName("deleted")
    val deleted: Boolean? = null,
    @SerializedName("blocked_by_id")
    val blockedById: String? = null,
    @SerializedName("conversation_id")
    val conversationId: String? = null,
    @SerializedName("lastMsg")
    val lastMsg: String? = null,
    @SerializedName("_id")
    val id: String? = null,
    @SerializedName("recipient_id")
    val recipientId: String? = null,
    @SerializedName("updatedAt")
    val updatedAt: String? = null
)
