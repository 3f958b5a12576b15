/*
 * Carries a nullable Data payload, an empty default message, and a false default status.
 */
package com.solteren.app.models

data class ProfileModel(
	val data: Data? = null,
	val message: String = "",
	val status: Boolean = false
)
