/*
 * Carries a nullable Data2 payload, a message defaulting to empty, and a false status.
 */
package com.solteren.app.models

data class ProfileData(
	val data: Data2? = null,
	val message: String = "",
	val status: Boolean = false
)
