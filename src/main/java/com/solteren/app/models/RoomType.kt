package com.solteren.app.models

import com.google.gson.annotations.SerializedName

/**
 * Which kinds of closed rooms the user may start (dashboard "room_types").
 */
data class RoomType(

    @field:SerializedName("my_followe_room")
    val myFolloweRoom: Boolean? = null,

    @field:SerializedName("one_to_one_room")
    val oneToOneRoom: Boolean? = null,

    @field:SerializedName("people_i_choose_room")
    val peopleIChooseRoom: Boolean? = null
)
