/*
 * Decides where the app goes at launch. When an auth token is stored, it sends the user's details
 * to Mixpanel and asks Firebase Dynamic Links for a pending link. The link path picks a room,
 * recording room, live chat, podcast, episode or profile target, and some targets need a network
 * lookup first. A missing link, an unknown path, a missing query parameter, a failed request or a
 * non-success status ends in delayCode, which routes by the stored redirect_screen value after one
 * second. Without a token the user goes straight to onboarding.
 */
package com.solteren.app.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.app.curiosapp.retrofit.ApiClient
import com.app.curiosapp.retrofit.RetrofitApi
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.MainActivity
import com.solteren.app.R
import com.solteren.app.databinding.ActivitySplashScreenBinding
import com.solteren.app.models.PodcastEpisodeDetailResponse
import com.solteren.app.models.RecordRoom
import com.solteren.app.models.Recording
import com.solteren.app.models.RoomJoinResponse
import com.solteren.app.models.SaveSpeaker
import com.solteren.app.models.Upcomming
import com.solteren.app.utility.MixpanelAnalytic
import com.solteren.app.utility.SharedPrefClass
import com.solteren.app.utility.Utility

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Routing decisions read Prefs each time they run, so they follow the latest stored token and
 * redirect_screen value.
 */
class SplashScreen : AppCompatActivity() {
    /**
     * Assigned in onCreate before any request starts, so joinRoom's asynchronous callback can pass
     * it to MainActivity.goToLiveAudioChat.
     */
    lateinit var context: Context
    var splashBinding: ActivitySplashScreenBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The splash layout is set first, so it stays visible while the dynamic link resolves and
        // during the one-second wait in delayCode.
        splashBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash_screen)
        context = this
        // Only checks that a token string is stored; the token is not checked against the server
        // here.
        if (isUserHaveValidSessionToken()) {
            val mixpanelAnalytic = MixpanelAnalytic.getInstance(this)
            // Each missing key reads as an empty string, so loginUser can be called with empty
            // values.
            val username: String = Prefs.getString(SharedPrefClass.username, "")
            val userid: String = Prefs.getString(SharedPrefClass._id, "")
            val userEmail: String = Prefs.getString(SharedPrefClass.email, "")
            mixpanelAnalytic.loginUser(username, userid, userEmail)
            // Every branch of the link lookup, including failure and cancellation, ends in a
            // navigation call or in delayCode, so the splash screen does not wait forever.
            receiveFirebaseDeepLink()

        } else {
            goToOnBoardScreen()
        }

    }

    /**
     * Runs when the activity comes back after being stopped. It routes at once, with no delay, and
     * does not read a dynamic link again.
     */
    override fun onRestart() {

        super.onRestart()
        if (isUserHaveValidSessionToken()) {
            goToPreferScreen()
        } else {
            goToOnBoardScreen()
        }

    }

    /**
     * The delayed call is posted on the main looper, so goToPreferScreen starts activities on the
     * UI thread. This holds even when delayCode is called from a Retrofit callback.
     */
    private fun delayCode() {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            goToPreferScreen()
        }, 1000)
    }

    /**
     * Maps the stored redirect_screen code to a screen: "0" opens MainActivity, and "1" to "5"
     * open the steps from ChooseUserNameActivity to AmbassadorsActivity. Any other value goes to
     * onboarding, including an empty string from a missing key. For example, a stored "3" opens
     * GuidlineActivity and finishes this activity.
     */
    private fun goToPreferScreen() {
        if (Prefs.getString(SharedPrefClass.redirect_screen, "") == "0") {
            val intent = Intent(this, MainActivity::class.java)
            // getIntent() is the intent that launched the splash screen, not the new local intent.
            // A "type" extra on it marks a launch from a push notification.
            if (getIntent()?.hasExtra("type") == true) {
                MixpanelAnalytic.getInstance(this)
                    .trackEvent("push notification click")
                // All launch extras are copied so MainActivity receives the notification payload.
                intent.putExtras(getIntent()?.extras ?: Bundle())
            }
            startActivity(intent)
            finish()
        } else if (Prefs.getString(SharedPrefClass.redirect_screen, "") == "1") {
            startActivity(Intent(this, ChooseUserNameActivity::class.java))
            finish()
        } else if (Prefs.getString(SharedPrefClass.redirect_screen, "") == "2") {
            startActivity(Intent(this, DateOfBirthActivity::class.java))
            finish()
        } else if (Prefs.getString(SharedPrefClass.redirect_screen, "") == "3") {
            startActivity(Intent(this, GuidlineActivity::class.java))
            finish()
        } else if (Prefs.getString(SharedPrefClass.redirect_screen, "") == "4") {
            startActivity(Intent(this, USerIntrestActivityTwo::class.java))
            finish()
        } else if (Prefs.getString(SharedPrefClass.redirect_screen, "") == "5") {
            startActivity(Intent(this, AmbassadorsActivity::class.java))
            finish()
        } else {
            goToOnBoardScreen()
        }

    }

    /**
     * The lookup runs on the intent that launched the activity. The success listener receives null
     * when the app was opened without a dynamic link.
     */
    private fun receiveFirebaseDeepLink() {
        Firebase.dynamicLinks
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                Log.i("SplashScreen", "Link Data = " + pendingDynamicLinkData?.link)
                Log.i("SplashScreen", "Link Data Path = " + pendingDynamicLinkData?.link?.path)
                if (pendingDynamicLinkData != null) {
                    val pathArray =
                        pendingDynamicLinkData.link?.path?.replace("/", "", true)
                    Log.i("SplashScreen", "Link Data Final Path = " + pathArray)
                    when (pathArray) {
                        "room" -> {
                            var roomId = ""
                            // When room_id is absent, roomId stays empty and the else branch falls
                            // back to the normal routing.
                            pendingDynamicLinkData.link?.getQueryParameter("room_id")
                                ?.let {
                                    roomId = it
                                }
                            if (roomId.isNotEmpty()) {
                                getRoomDetail(roomId)
                            } else {
                                delayCode()
                            }

                        }
                        "recording_room" -> {
                            var roomId = ""
                            pendingDynamicLinkData.link?.getQueryParameter("recording_room_id")
                                ?.let {
                                    roomId = it
                                }
                            if (roomId.isNotEmpty()) {
                                getRecordingRoomDetail(roomId)
                            } else {
                                delayCode()
                            }

                        }
                        "livechat" -> {

                            var livechatId = ""
                            pendingDynamicLinkData.link?.getQueryParameter("livechat_id")
                                ?.let {
                                    livechatId = it
                                }
                            if (livechatId.isNotEmpty()) {

                                // joinRoom runs only when Utility.isUserAbleToJoinORStartRoom
                                // allows it; otherwise the user is routed on as for a bad link.
                                if (Utility.isUserAbleToJoinORStartRoom(this)) {
                                    joinRoom(livechatId)
                                } else {
                                    delayCode()
                                }

                            } else {
                                delayCode()
                            }

                        }
                        "podcast" -> {
                            var podcastId = ""
                            pendingDynamicLinkData.link?.getQueryParameter("podcast_id")
                                ?.let {
                                    podcastId = it
                                }
                            if (podcastId.isNotEmpty()) {
                                // Podcast links need no lookup; the id goes straight to
                                // MainActivity.
                                MainActivity.goToPodcast(this, podcastId)
                            } else {
                                delayCode()
                            }
                        }
                        "podcast_episode" -> {
                            var playlistId = ""
                            pendingDynamicLinkData.link?.getQueryParameter("podcast_episode_id")
                                ?.let {
                                    playlistId = it
                                }
                            if (playlistId.isNotEmpty()) {
                                // The episode id must be resolved by getPodcastEpisodeDetail
                                // before MainActivity can open the episode.
                                getPodcastEpisodeDetail(playlistId)
                            } else {
                                delayCode()
                            }
                        }
                        "userprofile" -> {
                            var userID = ""
                            pendingDynamicLinkData.link?.getQueryParameter("userID")
                                ?.let {
                                    userID = it
                                }
                            if (userID.isNotEmpty()) {
                                MainActivity.goToOtherUserProfile(this, userID)
                            } else {
                                delayCode()
                            }
                        }
                        else -> delayCode()
                    }
                } else {
                    // A null result means no dynamic link came with this launch, so the normal
                    // redirect_screen routing applies.
                    delayCode()
                }
            }
            .addOnFailureListener(this) { e ->
                Log.i("SplashScreen", "getDynamicLink:onFailure", e)
                // A failed link lookup still routes the user, the same as having no link.
                delayCode()
            }
            .addOnCanceledListener {
                Log.i("SplashScreen", "getDynamicLink:onCanceled")
                // A cancelled lookup takes the same fallback as a failure.
                delayCode()
            }

    }

    /**
     * Joins the live chat room for the stored user id. It sends the platform string "android" and
     * the app version along with the room id, then opens the live audio screen with the returned
     * room data.
     */
    private fun joinRoom(roomID: String) {
        val api = ApiClient.getClient()!!.create(RetrofitApi::class.java)
        val call: Call<RoomJoinResponse>? = api.roomsJoin(
            Prefs.getString(SharedPrefClass._id, ""), roomID, "android",
            Utility.getAndroidAppVersion(this)
        )
        call!!.enqueue(object : Callback<RoomJoinResponse> {
            override fun onResponse(
                call: Call<RoomJoinResponse>,
                response: Response<RoomJoinResponse>
            ) {
                try {
                    val model = response.body()
                    // A status of "1" means success. A null body gives a null status, and the
                    // check then fails, which leads to the fallback.
                    if (model?.status.equals("1")) {
                        // The last joined user matching the room owner decides the voice id
                        var voiceId = -1
                        model?.roomData?.joinedUsers?.forEach { item ->
                            if (model.roomData?.userId == item?.user?.id) {
                                voiceId = item?.user?.voiceId ?: -1
                            }
                        }
                        val speakerTopics = StringBuilder()
                        // Interest titles are joined with ", " and no separator follows the last
                        // one. For example, titles A, B and C give "A, B, C".
                        model?.roomData?.interests?.forEachIndexed { index, interests ->
                            if (index == (model.roomData?.interests?.size ?: 0) - 1) {
                                speakerTopics.append(interests?.title)
                            } else {
                                speakerTopics.append(interests?.title)
                                speakerTopics.append(", ")
                            }

                        }
                        // The room owner's id, the room's name, description and id, and the joined
                        // topics are passed along. Missing values become empty strings.
                        MainActivity.goToLiveAudioChat(
                            context,
                            voiceId,
                            model?.roomData?.userId ?: "",
                            model?.roomData?.id ?: "",
                            model?.roomData?.name ?: "",
                            model?.roomData?.desc ?: "",
                            speakerTopics.toString(),
                            model?.roomData?.isRecordingAlreadyStarted == 1,
                            model?.roomData?.coSpeakerList,
                            model?.roomData?.recordingStatus,
                        )
                    } else {
                        // Routing is scheduled first. The server message then shows as a toast
                        // during the one-second wait.
                        delayCode()
                        Utility.showCustomToast(
                            Toast(this@SplashScreen),
                            model?.message ?: "",
                            this@SplashScreen,
                            true
                        )
                    }
                } catch (e: Exception) {
                    // A parse or navigation error routes the user the same way as a rejected join.
                    delayCode()
                    Log.e("joinRoom", e.message.toString())
                    e.printStackTrace()
                }
            }

            // Network errors and responses that cannot be parsed fall back to normal routing.
            override fun onFailure(call: Call<RoomJoinResponse>, t: Throwable) {
                delayCode()
                Log.e("joinRoomError", "" + t.message)
            }

        })
    }

    /**
     * Fetches the room as a raw body and parses it by hand. On success it opens RoomDetailActivity
     * with the room as a JSON string extra.
     */
    private fun getRoomDetail(roomId: String) {
        val api = ApiClient.getClient()?.create(RetrofitApi::class.java)
        val getPreferredData = api?.getRoomDetail(
            Prefs.getString(SharedPrefClass._id, ""),
            roomId, "20"
        )
        getPreferredData!!.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                try {
                    // A null body throws here; the catch below turns that into the fallback route.
                    val res = response.body()!!.string()
                    val jsonObjectData = JSONObject(res)

                    // org.json getString turns a JSON boolean into text, so both true and "true"
                    // pass this check.
                    if (jsonObjectData.getString("status") == "true") {
                        val gson = Gson()
                        val data = gson.fromJson<Upcomming>(
                            jsonObjectData.getJSONObject("data").toString(),
                            Upcomming::class.java
                        )
                        // scheduledAt is copied to date and owner to userId before the room is
                        // serialized again. RoomDetailActivity receives the room with these fields
                        // filled in.
                        data?.date = data?.scheduledAt
                        data?.userId = data?.owner

                        val model = gson.toJson(data)
                        val intent = Intent(this@SplashScreen, RoomDetailActivity::class.java)
                        // The room is passed as a JSON string under the key "roomDetail", not as a
                        // parcelable object.
                        intent.putExtra("roomDetail", model)
                        startActivity(intent)

                    } else {
                        delayCode()
                        Utility.showCustomToast(
                            Toast(this@SplashScreen),
                            jsonObjectData.getString("message") ?: "",
                            this@SplashScreen, true
                        )
                    }
                } catch (e: Exception) {
                    delayCode()
                    Log.e("getRoomDetail", e.message.toString())
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                delayCode()
                Log.e("getRoomDetail", "" + t.message)
            }
        })
    }

    /**
     * Looks up a podcast episode by id and opens it in MainActivity when the response status is
     * true.
     */
    private fun getPodcastEpisodeDetail(episodeID: String) {
        val api = ApiClient.getClient()?.create(RetrofitApi::class.java)
        val getPreferredData = api?.getPodcastEpisodeDetail(episodeID)
        getPreferredData!!.enqueue(object : Callback<PodcastEpisodeDetailResponse> {
            override fun onResponse(
                call: Call<PodcastEpisodeDetailResponse>,
                response: Response<PodcastEpisodeDetailResponse>
            ) {
                val model = response.body()

                // A null body or a false status both go to the else branch.
                if (model?.status == true) {
                    MainActivity.goToPodcastEpisode(this@SplashScreen, model.podcastEpisode)
                } else {
                    delayCode()
                    Utility.showCustomToast(
                        Toast(this@SplashScreen),
                        model?.message ?: "",
                        this@SplashScreen,
                        true
                    )
                }
            }

            // A network failure only reroutes; it shows no toast and writes no log.
            override fun onFailure(call: Call<PodcastEpisodeDetailResponse>, t: Throwable) {
                delayCode()
            }
        })
    }

    /**
     * Calls the same room detail endpoint as getRoomDetail. It also reads the "recording" and
     * "seakerData" arrays and builds a RecordRoom for playback.
     */
    private fun getRecordingRoomDetail(roomId: String) {
        val api = ApiClient.getClient()?.create(RetrofitApi::class.java)
        val getPreferredData = api?.getRoomDetail(
            Prefs.getString(SharedPrefClass._id, ""),
            roomId, "20"
        )
        getPreferredData!!.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                try {
                    // A null body throws, and the catch block routes the user on.
                    val res = response.body()!!.string()
                    val jsonObjectData = JSONObject(res)

                    if (jsonObjectData.getString("status") == "true") {
                        val gson = Gson()
                        val data = gson.fromJson<Upcomming>(
                            jsonObjectData.getJSONObject("data").toString(),
                            Upcomming::class.java
                        )

                        val jsonObjectShare = jsonObjectData.getJSONObject("data")
                        // TypeToken keeps the generic list type for Gson. If either array is
                        // missing, getJSONArray throws and the catch block routes the user on.
                        val dataRecording = gson.fromJson<List<Recording>>(
                            jsonObjectShare.getJSONArray("recording")
                                .toString(),
                            object : TypeToken<List<Recording?>?>() {}.type
                        )
                        val dataSpaker = gson.fromJson<List<SaveSpeaker>>(
                            jsonObjectShare.getJSONArray("seakerData")
                                .toString(),
                            object : TypeToken<List<SaveSpeaker?>?>() {}.type
                        )

                        // The room id comes from the link, not from the response. The owner and
                        // display fields come from the parsed Upcomming object.
                        val data1 = RecordRoom(roomId = roomId, userId = data?.userId)
                        data1.roomName = data?.name
                        data1.description = data?.desc
                        data1.userName = data?.creatorsName
                        data1.profile_url = data?.imageUrl
                        data1.recodingData = dataRecording
                        data1.speakerData = dataSpaker

                        MainActivity.goToRecordRoomPlay(this@SplashScreen, data1)

                    } else {
                        delayCode()
                        Utility.showCustomToast(
                            Toast(this@SplashScreen),
                            jsonObjectData.getString("message") ?: "",
                            this@SplashScreen, true
                        )
                    }
                } catch (e: Exception) {
                    delayCode()
                    Log.e("getRoomDetail", e.message.toString())
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                delayCode()
                Log.e("getRoomDetail", "" + t.message)
            }
        })
    }


    /**
     * <h1>isUserHaveValidSessionToken</h1>
     * This [Boolean] method is used to check for Session Token and return appropriate valid state.
     */
    private fun isUserHaveValidSessionToken(): Boolean {
        // An empty default means a missing token counts as no session.
        val sessionToken: String = Prefs.getString(SharedPrefClass.auth_token, "")
        return sessionToken.isNotEmpty()
    }

    /**
     * <h1>goToOnBoardScreen</h1>
     * This [Unit] method is used in case of an invalid session token
     * to send the user back to [OnBoardingActivity].
     */
    private fun goToOnBoardScreen() {
        // finish() removes the splash screen, so the back button does not return to it.
        startActivity(Intent(this, OnBoardingActivity::class.java))
        finish()
    }
}
