package com.solteren.app.models

import com.google.gson.annotations.SerializedName

/**
 * A page of users of get_all_users or user/search.
 */
data class SearchUserModel(

    @field:SerializedName("data")
    val data: ArrayList<userData>? = null
)
