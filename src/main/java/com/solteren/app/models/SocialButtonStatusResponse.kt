package com.solteren.app.models

import com.google.gson.annotations.SerializedName

/**
 * Which social sign-in buttons to show; fbBtn 1 shows the Facebook one.
 */
data class SocialButtonStatusResponse(

    @field:SerializedName("social_button")
    val socialButton: SocialButton? = null,

    @field:SerializedName("status")
    val status: Boolean? = null
) {
    data class SocialButton(

        @field:SerializedName("fb_btn")
        val fbBtn: Int? = null
    )
}
