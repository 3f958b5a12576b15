/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface: each method maps to one
 * relative path, and Retrofit returns a Call that must be executed or enqueued before anything is
 * sent. Most methods post form-encoded fields; a few send multipart parts, a prebuilt body with
 * per-call headers, or plain GETs. Calls typed with ResponseBody return the raw body for the
 * caller to parse, while the rest are decoded into the named model classes by the creating
 * Retrofit instance's converter, such as the Gson one ApiClient registers. Paths resolve against
 * that instance's base URL.
 */
package com.app.curiosapp.retrofit

import com.solteren.app.models.CoHostOffersResponse
import com.solteren.app.models.ConversationResponse
import com.solteren.app.models.FlagResponse
import com.solteren.app.models.FollowerResponse
import com.solteren.app.models.MostActiveUsersResponse
import com.solteren.app.models.NotificationResponse
import com.solteren.app.models.PodCastDetailResponse
import com.solteren.app.models.PodCastResponse
import com.solteren.app.models.PodcastEpisodeDetailResponse
import com.solteren.app.models.RecordedMoreRoomResponse
import com.solteren.app.models.RoomCreateResponse
import com.solteren.app.models.RoomJoinResponse
import com.solteren.app.models.RoomRecordingResponse
import com.solteren.app.models.RoomStartResponse
import com.solteren.app.models.SocialButtonStatusResponse
import com.solteren.app.models.UserPodCastDetailResponse
import com.solteren.app.models.UserRecordRoomResponse
import com.solteren.app.models.UserUpcomingRoomsResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface RetrofitApi {
    @FormUrlEncoded
    @POST("register")
    fun register(
        @Field("fullname") fullname: String?,
        @Field("email") email: String?,
        @Field("username") username: String?,
        @Field("password") password: String?,
        @Field("device_model_no") device_model_no: String?,
        @Field("device_token") device_token: String?,
        @Field("unique_device_id") unique_device_id: String?,
        @Field("app_version") version: String?,
        @Field("plateform") plateForm: String?,
    ): Call<ResponseBody>

    /**
     * The body is sent exactly as the caller built it, content type included, and the map's
     * headers apply to this call only. With ApiClient, the auth_token header is also added when a
     * token is stored.
     */
    @POST("fcm/send")
    fun sendFCMNotification(
        @HeaderMap headers: Map<String, String>?,
        @Body requestBody: RequestBody?,
    ): Call<ResponseBody>

    /**
     * Shares its path with get_porfile_chat; this variant identifies both users by user_id and
     * logged_user_id.
     */
    @FormUrlEncoded
    @POST("get_porfile")
    fun get_porfile(
        @Field("user_id") user_id: String?,
        @Field("logged_user_id") logged_user_id: String?,
    ): Call<ResponseBody>

    /**
     * Same path as get_porfile, but the server receives voice_id and logged_user_voice_id and no
     * user_id fields.
     */
    @FormUrlEncoded
    @POST("get_porfile")
    fun get_porfile_chat(
        @Field("voice_id") voice_id: String?,
        @Field("logged_user_voice_id") logged_user_voice_id: String?,
    ): Call<ResponseBody>

    /**
     * logged_user_id is non-null in Kotlin, so callers must always supply it; the reply is decoded
     * into FollowerResponse.
     */
    @FormUrlEncoded
    @POST("get_followers")
    fun get_followers(
        @Field("user_id") user_id: String?,
        @Field("logged_user_id") logged_user_id: String,
    ): Call<FollowerResponse>

    /**
     * Same fields and response type as get_followers, on the following path.
     */
    @FormUrlEncoded
    @POST("get_following")
    fun get_following(
        @Field("user_id") user_id: String?,
        @Field("logged_user_id") logged_user_id: String,
    ): Call<FollowerResponse>

    /**
     * No parameters; with ApiClient, the interceptor's auth_token header is the only thing that
     * identifies the user.
     */
    @GET("get_interest_list")
    fun get_interest_list(): Call<ResponseBody>

    /**
     * Only user_id is sent, so a null id leaves the body empty.
     */
    @FormUrlEncoded
    @POST("logout")
    fun logout(
        @Field("user_id") user_id: String?,
    ): Call<ResponseBody>

    /**
     * make_follow and make_unfollow take identical fields; only the path differs.
     */
    @FormUrlEncoded
    @POST("make_follow")
    fun make_follow(
        @Field("user_id") user_id: String?,
        @Field("follow_user_id") follow_user_id: String?,
    ): Call<ResponseBody>

    @FormUrlEncoded
    @POST("make_unfollow")
    fun make_unfollow(
        @Field("user_id") user_id: String?,
        @Field("follow_user_id") follow_user_id: String?,
    ): Call<ResponseBody>

    /**
     * Carries the same device and version fields as register and logIn, plus social_login_type,
     * social_token and profile_url.
     */
    @FormUrlEncoded
    @POST("social_login")
    fun social_login(
        @Field("fullname") fullname: String?,
        @Field("email") email: String?,
        @Field("social_login_type") social_login_type: String?,
        @Field("social_token") social_token: String?,
        @Field("device_token") device_token: String?,
        @Field("device_model_no") device_model_no: String?,
        @Field("profile_url") profile_url: String?,
        @Field("unique_device_id") unique_device_id: String?,
        @Field("app_version") version: String?,
        @Field("plateform") plateForm: String?,
    ): Call<ResponseBody>

    /**
     * interest_ids is a single string field, so several ids must already be joined by the caller.
     */
    @FormUrlEncoded
    @POST("user/search")
    fun user_search(
        @Field("user_id") user_id: String?,
        @Field("term") term: String?,
        @Field("interest_ids") interest_ids: String?,
    ): Call<ResponseBody>

    /**
     * blockChat and unblockChat send identical fields; only the path differs.
     */
    @FormUrlEncoded
    @POST("chat/block")
    fun blockChat(
        @Field("user_id") user_id: String?,
        @Field("conversation_id") conversation_id: String?,
    ): Call<ResponseBody>

    @FormUrlEncoded
    @POST("chat/unblock")
    fun unblockChat(
        @Field("user_id") user_id: String?,
        @Field("conversation_id") conversation_id: String?,
    ): Call<ResponseBody>

    /**
     * lastMsg and timezone are passed through as given strings; no formatting happens here.
     */
    @FormUrlEncoded
    @POST("chat/lastreadMessage")
    fun chatLastReadMessage(
        @Field("conversation_id") conversation_id: String?,
        @Field("sender_id") sender_id: String?,
        @Field("recipient_id") recipient_id: String?,
        @Field("lastMsg") lastMsg: String?,
        @Field("timezone") timeZone: String?,
    ): Call<ResponseBody>

    /**
     * Same fields as register, without fullname and username.
     */
    @FormUrlEncoded
    @POST("login")
    fun logIn(
        @Field("email") email: String?,
        @Field("password") password: String?,
        @Field("device_model_no") device_model_no: String?,
        @Field("device_token") device_token: String?,
        @Field("unique_device_id") unique_device_id: String?,
        @Field("app_version") version: String?,
        @Field("plateform") plateForm: String?,
    ): Call<ResponseBody>

    /**
     * Because this is form-encoded, profile_image travels as a string field next to extension
     * rather than as a file part; binary uploads go through upload_profile_image or
     * update_profile_v2.
     */
    @FormUrlEncoded
    @POST("update_profile")
    fun update_profile(
        @Field("user_id") user_id: String?,
        @Field("email") email: String?,
        @Field("fullname") fullname: String?,
        @Field("dob") dob: String?,
        @Field("is_pushnotification_enable") is_pushnotification_enable: String?,
        @Field("is_profile_visible") is_profile_visible: String?,
        @Field("bio") bio: String?,
        @Field("profile_image") profile_image: String?,
        @Field("extension") extension: String?,
    ): Call<ResponseBody>

    @Multipart
    @POST("update_profile_v2")
    fun update_profile_v2(
        @Part("user_id") user_id: RequestBody,
        @Part("email") email: RequestBody,
        @Part("username") username: RequestBody?,
        @Part("dob") dob: RequestBody?,
        @Part("is_pushnotification_enable") is_pushnotification_enable: RequestBody?,
        @Part("profile_image") profile_image: RequestBody,
        @Part("isFromProfile") isFromProfile: RequestBody,
        @Part("is_profile_visible") is_profile_visible: RequestBody?,
        @Part("userN") userN: RequestBody?,
        @Part("bio") bio: RequestBody?,
        @Part voice_memo: MultipartBody.Part?,
        @Part("website") website: RequestBody?,
        @Part("insta") insta: RequestBody?,
        @Part("fb") fb: RequestBody?,
        @Part("user_interest") user_interest: RequestBody?,
        @Part("message_enabled") message_enabled: RequestBody,
        @Part("remove_voice_memo") remove_voice_memo: RequestBody?,
        @Part("fullname") fullname: RequestBody,
    ): Call<ResponseBody>

    @FormUrlEncoded
    @POST("update_username")
    fun update_username(
        @Field("user_id") user_id: String?,
        @Field("username") username: String?,
    ): Call<ResponseBody>

    /**
     * image_type and image_path are sent exactly as given, with no checking here.
     */
    @FormUrlEncoded
    @POST("remove_image")
    fun remove_image(
        @Field("user_id") user_id: String?,
        @Field("image_type") image_type: String?,
        @Field("image_path") image_path: String?,
    ): Call<ResponseBody>

    /**
     * confirm_password is posted as a separate field; nothing here compares it with new_password.
     */
    @FormUrlEncoded
    @POST("change_password")
    fun change_password(
        @Field("user_id") user_id: String?,
        @Field("old_password") old_password: String?,
        @Field("new_password") new_password: String?,
        @Field("confirm_password") confirm_password: String?,
    ): Call<ResponseBody>

    /**
     * The argument is posted under the email key; its parameter name plays no part in the request.
     */
    @FormUrlEncoded
    @POST("forget_password")
    fun forget_password(
        @Field("email") user_id: String?,
    ): Call<ResponseBody>

    /**
     * page is a string, so a page number must be converted by the caller; the reply is decoded
     * into ConversationResponse.
     */
    @FormUrlEncoded
    @POST("chat/getConversation")
    fun getChatConversation(
        @Field("user_id") user_id: String?,
        @Field("page") page: String?,
    ): Call<ConversationResponse>


    /**
     * The file part has no name in its annotation, so the MultipartBody.Part itself must be built
     * with one, for example through MultipartBody.Part.createFormData. A null user_id sends only
     * the file part.
     */
    @Multipart
    @POST("upload_profile_image")
    fun upload_profile_image(
        @Part("user_id") user_id: RequestBody?,
        @Part profile_image: MultipartBody.Part,
    ): Call<ResponseBody>

    /**
     * Same shape as upload_profile_image, on the bio image path.
     */
    @Multipart
    @POST("upload_bio_image")
    fun upload_bio_image(
        @Part("user_id") user_id: RequestBody?,
        @Part bio_images: MultipartBody.Part,
    ): Call<ResponseBody>


    /**
     * A null interest_ids omits that field entirely rather than sending it empty.
     */
    @FormUrlEncoded
    @POST("get_all_users")
    fun get_all_users(
        @Field("user_id") user_id: String?,
        @Field("page") page: String?,
        @Field("interest_ids") interest_ids: String?,
    ): Call<ResponseBody>

    @FormUrlEncoded
    @POST("get_suggested_friends")
    fun get_suggested_friends(
        @Field("user_id") user_id: String?,
    ): Call<ResponseBody>


    /**
     * user_follow_friends is a single string, so a list of ids must be serialized by the caller.
     */
    @FormUrlEncoded
    @POST("update_suggested_friends")
    fun update_suggested_friends(
        @Field("user_id") user_id: String?,
        @Field("user_follow_friends") user_follow_friends: String?,
    ): Call<ResponseBody>

    @FormUrlEncoded
    @POST("update_user_dob")
    fun update_user_dob(
        @Field("user_id") user_id: String?,
        @Field("dob") dob: String?,
    ): Call<ResponseBody>

    @FormUrlEncoded
    @POST("update_user_interest")
    fun update_user_interest(
        @Field("user_id") user_id: String?,
        @Field("user_interest") user_interest: String?,
    ): Call<ResponseBody>

    /**
     * The argument named dob is posted as terms_cond_accept; the server reads the form key, not
     * the parameter name.
     */
    @FormUrlEncoded
    @POST("update_user_terms_condition")
    fun update_user_terms_condition(
        @Field("user_id") user_id: String?,
        @Field("terms_cond_accept") dob: String?,
    ): Call<ResponseBody>

    /**
     * Sends chat_id, whereas the chat/ endpoints identify a chat by conversation_id.
     */
    @FormUrlEncoded
    @POST("delete_conversation")
    fun deleteConversion(
        @Field("user_id") user_id: String?,
        @Field("chat_id") chat_id: String?,
    ): Call<ResponseBody>

    /**
     * Uses the same FollowerResponse type as get_followers, but sends only user_id.
     */
    @FormUrlEncoded
    @POST("get_my_follower_following")
    fun getMyFollowerFollowing(
        @Field("user_id") user_id: String?,
    ): Call<FollowerResponse>

    @FormUrlEncoded
    @POST("set_profile_image")
    fun setProfileImage(
        @Field("user_id") user_id: String?,
        @Field("profile_image_url") profile_image_url: String?,
    ): Call<ResponseBody>

    /**
     * Sends the app version under version rather than app_version as register and logIn do.
     */
    @FormUrlEncoded
    @POST("dashboard")
    fun dashboard(
        @Field("user_id") user_id: String?,
        @Field("unique_device_id") unique_device_id: String?,
        @Field("version") version: String?,
        @Field("plateform") plateForm: String?,
    ): Call<ResponseBody>

    /**
     * seconds_played is a string, so the caller converts the count; 90 seconds is sent as "90".
     */
    @FormUrlEncoded
    @POST("rooms/get_details")
    fun getRoomDetail(
        @Field("user_id") user_id: String?,
        @Field("room_id") room_id: String?,
        @Field("seconds_played") seconds_played: String?,
    ): Call<ResponseBody>

    @FormUrlEncoded
    @POST("rooms/create_room_by_user")
    fun createRoomByUser(
        @Field("user_id") user_id: String?,
        @Field("name") name: String?,
        @Field("interests") interests: String?,
        @Field("desc") desc: String?,
        @Field("is_public") is_public: String?,
        @Field("device_token") device_token: String?,
        @Field("multiple_co_host[]") multiple_co_host: ArrayList<String?>?,
        @Field("plateform") plateForm: String?,
        @Field("version") version: String?,
    ): Call<RoomCreateResponse>

    /**
     * is_one_to_one goes out as "true" or "false". plateForm falls back to "android" when a Kotlin
     * caller omits it; because version follows it without a default, skipping plateForm requires
     * named arguments.
     */
    @FormUrlEncoded
    @POST("rooms/create_room_for_selected_user")
    fun createRoomForSelectedUser(
        @Field("user_id") user_id: String?,
        @Field("name") name: String?,
        @Field("interests") interests: String?,
        @Field("desc") desc: String?,
        @Field("is_public") is_public: String?,
        @Field("device_token") device_token: String?,
        @Field("user_id_list[]") user_id_list: ArrayList<String?>?,
        @Field("multiple_co_host[]") multiple_co_host: ArrayList<String?>?,
        @Field("is_one_to_one") is_one_to_one: Boolean?,
        @Field("plateform") plateForm: String? = "android",
        @Field("version") version: String?,
    ): Call<RoomCreateResponse>

    @FormUrlEncoded
    @POST("rooms/follow")
    fun roomsFollow(
        @Field("user_id") user_id: String?,
        @Field("room_id") room_id: String?,
    ): Call<ResponseBody>?

    @FormUrlEncoded
    @POST("rooms/start")
    fun roomStart(
        @Field("user_id") user_id: String?,
        @Field("room_id") follow_user_id: String?,
    ): Call<RoomStartResponse>

    /**
     * status is posted under status_val as "true" or "false"; a null status leaves only room_id.
     * Unlike the other room calls, no user_id is sent.
     */
    @FormUrlEncoded
    @POST("rooms/hide_room_recording")
    fun hideRoomRecording(
        @Field("status_val") status: Boolean?,
        @Field("room_id") room_id: String?,
    ): Call<ResponseBody>

    /**
     * Like createRoomByUser, but schedule_date takes the place of is_public and the reply is the
     * raw body rather than RoomCreateResponse.
     */
    @FormUrlEncoded
    @POST("rooms/schedule")
    fun roomschedule(
        @Field("user_id") user_id: String?,
        @Field("name") name: String?,
        @Field("interests") interests: String?,
        @Field("desc") desc: String?,
        @Field("schedule_date") schedule_date: String?,
        @Field("device_token") device_token: String?,
        @Field("multiple_co_host[]") multiple_co_host: ArrayList<String?>?,
        @Field("plateform") plateForm: String?,
        @Field("version") version: String?,
    ): Call<ResponseBody>

    /**
     * The argument named follow_user_id is posted as room_id; the reply is decoded into
     * RoomJoinResponse.
     */
    @FormUrlEncoded
    @POST("rooms/join")
    fun roomsJoin(
        @Field("user_id") user_id: String?,
        @Field("room_id") follow_user_id: String?,
        @Field("plateform") plateForm: String?,
        @Field("version") version: String?,
    ): Call<RoomJoinResponse>

    /**
     * The argument named interests is posted as desc, and no interests field is sent.
     */
    @FormUrlEncoded
    @POST("rooms/update")
    fun roomsUpdate(
        @Field("room_id") room_id: String?,
        @Field("user_id") user_id: String?,
        @Field("schedule_date") schedule_date: String?,
        @Field("name") name: String?,
        @Field("desc") interests: String?,
    ): Call<ResponseBody>

    /**
     * As in roomStart and roomsJoin, follow_user_id carries the room id under room_id.
     */
    @FormUrlEncoded
    @POST("rooms/delete")
    fun roomsDelete(
        @Field("user_id") user_id: String?,
        @Field("room_id") follow_user_id: String?,
    ): Call<ResponseBody>

    @FormUrlEncoded
    @POST("rooms/leave")
    fun leaveRoom(
        @Field("user_id") user_id: String?,
        @Field("room_id") room_id: String?,
    ): Call<ResponseBody>

    /**
     * Uses app_version as register and logIn do, not the version key that the room and dashboard
     * calls use.
     */
    @FormUrlEncoded
    @POST("update_device_token")
    fun updateDeviceToken(
        @Field("user_id") user_id: String?,
        @Field("device_model_no") device_model_no: String?,
        @Field("device_token") device_token: String?,
        @Field("app_version") version: String?,
        @Field("plateform") plateForm: String?,
    ): Call<ResponseBody>

    /**
     * All five flag calls share the reason and other_reason fields and decode into FlagResponse;
     * they differ only in path and in the key naming the flagged item, here room_id.
     */
    @FormUrlEncoded
    @POST("rooms/flag")
    fun flagRoom(
        @Field("user_id") user_id: String?,
        @Field("room_id") room_id: String?,
        @Field("reason") reason: String?,
        @Field("other_reason") otherReason: String?,
    ): Call<FlagResponse>

    /**
     * Here the flagged item goes under podcast_id.
     */
    @FormUrlEncoded
    @POST("podcast/podcastflag")
    fun flagPodcast(
        @Field("user_id") user_id: String?,
        @Field("podcast_id") podcast_id: String?,
        @Field("reason") reason: String?,
        @Field("other_reason") otherReason: String?,
    ): Call<FlagResponse>

    /**
     * Here the flagged item goes under podcast_episode_id.
     */
    @FormUrlEncoded
    @POST("podcast/episodeflag")
    fun flagPodcastEpisode(
        @Field("user_id") user_id: String?,
        @Field("podcast_episode_id") podcast_episode_id: String?,
        @Field("reason") reason: String?,
        @Field("other_reason") otherReason: String?,
    ): Call<FlagResponse>

    /**
     * Here the flagged item goes under flagged_user_id.
     */
    @FormUrlEncoded
    @POST("users/flag")
    fun flagUser(
        @Field("user_id") user_id: String?,
        @Field("flagged_user_id") flagged_user_id: String?,
        @Field("reason") reason: String?,
        @Field("other_reason") otherReason: String?,
    ): Call<FlagResponse>

    /**
     * Here the flagged item goes under recording_id.
     */
    @FormUrlEncoded
    @POST("recording/flag")
    fun flagRecording(
        @Field("user_id") user_id: String?,
        @Field("recording_id") recording_id: String?,
        @Field("reason") reason: String?,
        @Field("other_reason") otherReason: String?,
    ): Call<FlagResponse>

    /**
     * Takes flagUser's fields plus room_id, but returns the raw body instead of FlagResponse.
     */
    @FormUrlEncoded
    @POST("users/kickout")
    fun roomsUserKickout(
        @Field("user_id") user_id: String?,
        @Field("flagged_user_id") flagged_user_id: String?,
        @Field("room_id") room_id: String?,
        @Field("reason") reason: String?,
        @Field("other_reason") other_reason: String?,
    ): Call<ResponseBody>

    @FormUrlEncoded
    @POST("rooms/close")
    fun closeRoom(
        @Field("user_id") user_id: String?,
        @Field("room_id") room_id: String?,
    ): Call<ResponseBody>

    @POST("get_upcomming_room")
    @FormUrlEncoded
    fun getUpcomingRooms(
        @Field("user_id") userId: String?,
    ): Call<UserUpcomingRoomsResponse>

    /**
     * The argument named room_id is posted as user_id, so a user id is expected here.
     */
    @FormUrlEncoded
    @POST("recording/user_recording")
    fun userRecordedRoom(
        @Field("user_id") room_id: String?,
    ): Call<UserRecordRoomResponse>

    /**
     * As in userRecordedRoom, the room_id argument is posted as user_id.
     */
    @FormUrlEncoded
    @POST("morerooms")
    fun moreRecordedRoom(
        @Field("user_id") room_id: String?,
    ): Call<RecordedMoreRoomResponse>

    /**
     * reaction_type is a free string passed through unchanged.
     */
    @FormUrlEncoded
    @POST("recording/reaction")
    fun sendRecordingReaction(
        @Field("user_id") userId: String?,
        @Field("room_id") room_id: String?,
        @Field("reaction_type") reactionType: String?,
    ): Call<ResponseBody>


    /**
     * A JSONObject in a form field is turned into text with toString, so it goes out as one
     * URL-encoded JSON string; a null object omits the field.
     */
    @FormUrlEncoded
    @POST("recording/start")
    fun startLiveRoomRecording(
        @Field("user_id") user_id: String?,
        @Field("cname") cname: String?,
        @Field("uid") uid: String?,
        @Field("clientRequest") clientRequest: JSONObject?,
    ): Call<RoomRecordingResponse>

    /**
     * Along with cname and uid, this needs the resourceId and sid pair; both recording calls
     * decode into RoomRecordingResponse.
     */
    @FormUrlEncoded
    @POST("recording/stop")
    fun stopLiveRoomRecording(
        @Field("user_id") user_id: String?,
        @Field("cname") cname: String?,
        @Field("uid") uid: String?,
        @Field("resourceId") resourceId: String?,
        @Field("sid") sid: String?,
    ): Call<RoomRecordingResponse>

    /**
     * Only user_id and room_id are posted; the reply is the raw body.
     */
    @FormUrlEncoded
    @POST("rooms/speakerinfosave")
    fun saveSpeakerInfo(
        @Field("user_id") userId: String?,
        @Field("room_id") roomId: String?,
    ): Call<ResponseBody>

    /**
     * Only user_id is sent; a null id leaves the body empty.
     */
    @FormUrlEncoded
    @POST("users/delete")
    fun deleteAccount(
        @Field("user_id") user_id: String?,
    ): Call<ResponseBody>

    /**
     * The room_id argument is posted as user_id, as in userRecordedRoom.
     */
    @FormUrlEncoded
    @POST("podcast/podcast_episode")
    fun userPodcast(
        @Field("user_id") room_id: String?,
    ): Call<UserPodCastDetailResponse>

    /**
     * room_id comes before user_id here, the reverse of most other calls.
     */
    @FormUrlEncoded
    @POST("podcast/convert_recorded_room_into_podcast")
    fun convertRecordedRoomIntoPodcast(
        @Field("room_id") room_id: String?,
        @Field("user_id") user_id: String?,
    ): Call<ResponseBody>


    /**
     * Sends both room_id and recording_id, with seconds_played as a string as in getRoomDetail.
     */
    @FormUrlEncoded
    @POST("recording/add_playtime")
    fun recordingAddPlayTime(
        @Field("user_id") user_id: String?,
        @Field("room_id") room_id: String?,
        @Field("recording_id") recording_id: String?,
        @Field("seconds_played") seconds_played: String?,
    ): Call<ResponseBody>

    /**
     * Play time is keyed by podcast_file_id rather than by a podcast or episode id.
     */
    @FormUrlEncoded
    @POST("podcast/add_playtime")
    fun savePodCastTime(
        @Field("user_id") user_id: String?,
        @Field("podcast_file_id") podcast_file_id: String?,
        @Field("seconds_played") seconds_played: String?,
    ): Call<ResponseBody>


    /**
     * Only room_id is posted, with no user field.
     */
    @FormUrlEncoded
    @POST("rooms/chatInitiate")
    fun chatInit(
        @Field("room_id") room_id: String?,
    ): Call<ResponseBody>


    /**
     * The argument named conversation_id is posted as user_id, and sender_id is posted as room_id.
     */
    @FormUrlEncoded
    @POST("rooms/last_active_at")
    fun roomLastActiveAt(
        @Field("user_id") conversation_id: String?,
        @Field("room_id") sender_id: String?,
    ): Call<ResponseBody>

    /**
     * No parameters; the reply is decoded into SocialButtonStatusResponse.
     */
    @GET("button_status")
    fun getSocialButtonStatus(): Call<SocialButtonStatusResponse>

    /**
     * start is passed as a string and sent unchanged.
     */
    @POST("get_notifications")
    @FormUrlEncoded
    fun getNotifications(
        @Field("user_id") user_id: String?,
        @Field("start") start: String?,
    ): Call<NotificationResponse>


    /**
     * Only user_id is sent; offers are decoded into CoHostOffersResponse.
     */
    @POST("get_cohost_offers")
    @FormUrlEncoded
    fun getCoHostOffers(
        @Field("user_id") user_id: String?,
    ): Call<CoHostOffersResponse>

    /**
     * offer_status is an Int written as decimal text, so 1 is sent as "1"; a null value omits the
     * field.
     */
    @POST("accept_reject_cohost_offers")
    @FormUrlEncoded
    fun acceptRejectCoHostOffers(
        @Field("user_id") user_id: String?,
        @Field("room_id") room_id: String?,
        @Field("offer_status") offer_status: Int?,
    ): Call<ResponseBody>

    /**
     * Only user_id is sent; the list is decoded into PodCastResponse.
     */
    @POST("get_podcast_list")
    @FormUrlEncoded
    fun getPodCastList(
        @Field("user_id") user_id: String?,
    ): Call<PodCastResponse>

    /**
     * Needs both user_id and podcast_id; decoded into PodCastDetailResponse.
     */
    @POST("podcast/get_details")
    @FormUrlEncoded
    fun getPodCastDetail(
        @Field("user_id") user_id: String?,
        @Field("podcast_id") podcast_id: String?,
    ): Call<PodCastDetailResponse>

    /**
     * Only episode_id is sent, with no user field.
     */
    @POST("podcast/episode_detail")
    @FormUrlEncoded
    fun getPodcastEpisodeDetail(
        @Field("episode_id") episodeId: String?,
    ): Call<PodcastEpisodeDetailResponse>

    /**
     * Sends podcast_id and episode_id together, so a reaction is tied to both.
     */
    @POST("podcast/reaction")
    @FormUrlEncoded
    fun sendPodCastReaction(
        @Field("user_id") user_id: String?,
        @Field("podcast_id") podcast_id: String?,
        @Field("episode_id") episode_id: String?,
        @Field("reaction_type") reaction_type: String?,
    ): Call<ResponseBody>

    /**
     * Only user_id is sent; decoded into MostActiveUsersResponse.
     */
    @POST("get_most_active_user")
    @FormUrlEncoded
    fun getMostActiveUser(
        @Field("user_id") user_id: String?,
    ): Call<MostActiveUsersResponse>

    /**
     * Each flag is a string, and a null one is left out of the form, so a single setting can be
     * sent without the others.
     */
    @POST("update_setting")
    @FormUrlEncoded
    fun updateUserSettings(
        @Field("user_id") userId: String?,
        @Field("message_enabled") messageEnabled: String?,
        @Field("is_pushnotification_enable") isPushnotificationEnable: String?,
        @Field("is_profile_visible") isProfileVisible: String?,
    ): Call<ResponseBody>
}
