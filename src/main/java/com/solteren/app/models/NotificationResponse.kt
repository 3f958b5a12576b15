/*
 * Response envelope holding the notifications under data, read into notificationList, plus the
 * server's message and status flag.
 */
package com.solteren.app.models

import com.google.gson.annotations.SerializedName

data class NotificationResponse(

    @field:SerializedName("data")
    val notificationList: ArrayList<NotificationModel>? = null,

    @field:SerializedName("message")
    val message: String? = null,

    @field:SerializedName("status")
    val status: Boolean? = null
)
