package com.solteren.app.models

/**
 * A reaction in the old podcast and memo screens: who sent it and which icon ("1".."7").
 */
data class LoremModel(
    val username: String,
    val imageIcon: String
)
