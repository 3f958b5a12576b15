/*
 * Gson fills these nullable fields from the reply's data, message and status keys; missing keys
 * stay null.
 */
package com.solteren.app.models

import com.google.gson.annotations.SerializedName

data class PodcastEpisodeDetailResponse(

	@field:SerializedName("data")
	val podcastEpisode: FilesItem? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("status")
	val status: Boolean? = null
)
