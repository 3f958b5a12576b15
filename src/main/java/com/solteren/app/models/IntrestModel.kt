package com.solteren.app.models

import com.google.gson.annotations.SerializedName

/**
 * An interest of the interest list. isSelected is the app's own pick state.
 */
data class IntrestModel(

    @field:SerializedName("_id")
    val id: String? = null,

    @field:SerializedName("title")
    val title: String? = null,

    var isSelected: Boolean = false
)
