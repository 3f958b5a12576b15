package com.solteren.app.utility

import android.net.Uri

/**
 * Links that open a screen of the app. Each has the path and query parameter that SplashScreen
 * reads from the link it is launched with: room?room_id, recording_room?recording_room_id,
 * livechat?livechat_id, podcast?podcast_id, podcast_episode?podcast_episode_id and
 * userprofile?userID.
 */
object DeepLink {

    private const val LINK_BASE = "https://sample-app.example/"

    fun makeRoomPayloadUrl(roomId: String): String = payloadUrl("room", "room_id", roomId)

    fun makeRecordingRoomPayloadUrl(recordingRoomId: String): String =
        payloadUrl("recording_room", "recording_room_id", recordingRoomId)

    fun makeLiveChatPayloadUrl(roomId: String): String = payloadUrl("livechat", "livechat_id", roomId)

    fun makePodcastPayloadUrl(podcastId: String): String = payloadUrl("podcast", "podcast_id", podcastId)

    fun makePodcastEpisodePayloadUrl(episodeId: String): String =
        payloadUrl("podcast_episode", "podcast_episode_id", episodeId)

    fun makeProfilePayloadUrl(userId: String): String = payloadUrl("userprofile", "userID", userId)

    /**
     * The link to share for a payload URL. Firebase Dynamic Links builds no short links here, so
     * the payload URL itself is the link; opened, it is the launch intent's data that SplashScreen
     * reads.
     */
    fun deepLink(url: String): Uri = Uri.parse(url)

    private fun payloadUrl(path: String, param: String, value: String): String =
        Uri.parse(LINK_BASE).buildUpon()
            .appendPath(path)
            .appendQueryParameter(param, value)
            .build()
            .toString()
}
