/*
 * Builds the home dashboard screen. On each resume it shows a progress dialog and fetches one
 * dashboard JSON response, then fills the view's lists: live rooms, upcoming rooms, two horizontal
 * carousels, recorded rooms, co-host offers and most active users. It also shows or hides each of
 * their containers. The list helpers called from that response create their adapter on the first
 * call and afterwards push new data into the existing adapter, so repeated refreshes reuse the
 * same RecyclerView setup. Tapping a live room calls the join endpoint and hands the room data to
 * MainActivity, and accepting or rejecting a co-host offer removes it and reloads the dashboard.
 * Recorded-room chat counts come from a Firebase listener kept in fields, so it can be replaced on
 * each refresh and removed in onDestroy.
 */
package com.solteren.app.fragment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.app.curiosapp.retrofit.ApiClient
import com.app.curiosapp.retrofit.RetrofitApi
import com.bumptech.glide.Glide
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.MainActivity
import com.solteren.app.R
import com.solteren.app.activity.HappeningNowActivity
import com.solteren.app.activity.MessageActivity
import com.solteren.app.activity.PodCastActivity
import com.solteren.app.activity.StartRoomActivity
import com.solteren.app.activity.UpComingRoomsActivity
import com.solteren.app.adaptor.CoHostOffersAdapter
import com.solteren.app.adaptor.HeppenigNowAdaptor
import com.solteren.app.adaptor.MemosAdapter
import com.solteren.app.adaptor.MostActiveUserAdapter
import com.solteren.app.adaptor.RecordedRoomAdapter
import com.solteren.app.adaptor.UpComingRoomsAdapter
import com.solteren.app.adaptor.UpComingRoomsAdapterHorizontal
import com.solteren.app.databinding.FragmentHomeBinding
import com.solteren.app.models.AmbasadorsModel
import com.solteren.app.models.CoHostOffers
import com.solteren.app.models.HappeningNow
import com.solteren.app.models.RecordRoom
import com.solteren.app.models.RoomJoinResponse
import com.solteren.app.models.RoomType
import com.solteren.app.models.Upcomming
import com.solteren.app.utility.CarouselLayoutManager
import com.solteren.app.utility.MixpanelAnalytic
import com.solteren.app.utility.SharedPrefClass
import com.solteren.app.utility.Utility
import com.solteren.app.utility.WrapContentLinearLayoutManager

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps adapters and the last loaded lists as fields so click listeners, created only once, can
 * read current data later; several actions cast the host activity to MainActivity.
 */
class HomeFragment : Fragment() {

    /**
     * Set only when the live-rooms list is first built; its click listener reads items from it, so
     * it is always initialized before a tap can reach it.
     */
    lateinit var hapeenigAdapter: HeppenigNowAdaptor
    /**
     * Assigned on the first upcoming-rooms build; later refreshes update the adapter found on the
     * RecyclerView instead.
     */
    lateinit var upcomigAdapter: UpComingRoomsAdapter
    /**
     * Adapters for the two horizontal carousels, each assigned when its carousel is first built;
     * later updates go through the RecyclerView's current adapter.
     */
    lateinit var upcomigSXSWAdapter: UpComingRoomsAdapterHorizontal
    lateinit var upcommingCatherineAdapter: UpComingRoomsAdapterHorizontal

    lateinit var memosAdapter: MemosAdapter
    /**
     * Latest live rooms from the dashboard; a mutable copy of it is handed to the adapter on each
     * load.
     */
    private var hapeenigList: List<HappeningNow> = emptyList()
    private var memosList: ArrayList<AmbasadorsModel> = arrayListOf()
    /**
     * Latest upcoming rooms, replaced on each successful dashboard load before
     * upComingRecyclerView reads it.
     */
    private var upComingList: List<Upcomming> = emptyList()
    /**
     * Kept in step with the most-active adapter's data so the click listener, created once, maps a
     * tapped position to the current list.
     */
    private var mostActiveUsers: List<AmbasadorsModel> = emptyList()
    /**
     * Set in onCreateView; the !! uses below assume the view still exists when a callback runs.
     */
    var binding: FragmentHomeBinding? = null
    /**
     * Kept so showPublicUserDialog can skip opening a second copy while one is showing.
     */
    private var dialog: Dialog? = null
    /**
     * Reference and listener are stored together so the previous listener can be detached before a
     * new one is added, and again in onDestroy.
     */
    private var messagesRef: DatabaseReference? = null
    private var valueEventListener: ValueEventListener? = null

    override
    fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
    }

    /**
     * Inflates the data-binding layout and wires the click handlers that need no server data;
     * dashboard content is loaded later in onResume.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_home,
            container,
            false
        );
        // The message screen opens only when Utility reports chat as enabled for this user;
        // otherwise the tap does nothing.
        binding!!.imgMessage.setOnClickListener{
            if (Utility.isUserChatMessageEnable(requireActivity())){
                val intent = Intent(activity, MessageActivity::class.java)
                startActivity(intent)
            }


        }

        binding!!.tvhappenigExplore.setOnClickListener{
            val intent = Intent(activity, HappeningNowActivity::class.java)
            startActivity(intent)
        }
        binding!!.tvprodCastExplore.setOnClickListener{
            val intent = Intent(activity, PodCastActivity::class.java)
            startActivity(intent)
        }
        // The pattern gives a short month name in the device locale, a two-digit day and a
        // four-digit year; it is computed once each time the view is created.
        val dateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
        val currentDate = dateFormat.format(Date())
        val str = "Today is $currentDate"
        binding!!.tvDate.text = str

        binding!!.tvUpcomigRoomExplore.setOnClickListener{
            val intent = Intent(activity, UpComingRoomsActivity::class.java)
            startActivity(intent)
        }

        return binding!!.root
    }


    /**
     * Sets up handlers that reach into the binding and the host activity, logs two analytics
     * events and sends the device token once per view creation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        MixpanelAnalytic.getInstance(requireActivity()).trackEvent("home page")

        // Shows the stored profile image, with the app icon displayed while loading and again if
        // the load fails.
        Glide
            .with(requireActivity())
            .load(Prefs.getString(SharedPrefClass.profile_url, ""))
            .placeholder(R.drawable.app_icon)
            .error(R.drawable.app_icon)
            .into(binding?.ivUserProfile as ImageView)

        binding?.llGoLIveNow?.setOnClickListener {
            // The visibility preference is stored as text and defaults to "true" when missing, so
            // only a stored value other than "true" blocks starting a room and opens the
            // public-profile dialog instead.
            if (Prefs.getString(SharedPrefClass.is_profile_visible, "true") == "true") {
                val intent = Intent(requireActivity(), StartRoomActivity::class.java);
                intent.putExtra("from", "start");
                startActivity(intent);
            } else {
                showPublicUserDialog()
            }
        }

        // Pull-to-refresh reloads without the progress dialog; the spinner is stopped at the start
        // of the response callback.
        binding?.swipeRefresh?.setOnRefreshListener {
            getdashboard()
        }

        binding?.swipeRefresh?.setColorSchemeColors(
            ResourcesCompat.getColor(
                resources,
                R.color.color_loading,
                null
            )
        )

        // Search and recorded-room browsing are handled by MainActivity navigation methods.
        binding?.imgSearch?.setOnClickListener{
            (activity as MainActivity).goToSearchFragment()
        }

        binding?.btnLoadMoreRecordedRoom?.setOnClickListener {
            (requireActivity() as MainActivity).goToMoreRecordedRoomFragment()
        }

        MixpanelAnalytic.getInstance(requireActivity()).trackEvent("user is on dashboard")
        // Registers the stored push token and device details with the server; the reply is not
        // used.
        updateDeviceToken()

    }

    /**
     * Reloads the dashboard every time the fragment returns to the foreground, behind a progress
     * dialog that the callbacks hide.
     */
    override fun onResume() {
        super.onResume()
        Utility.showProgressDialog(requireActivity())
        getdashboard()
    }

    /**
     * Sends the user id, device id, app version and platform to the dashboard endpoint and, when
     * status is the text "true", applies each section of the data object to the views in order.
     * The callbacks may run after the fragment is detached, so view work is gated on isAdded. A
     * parse error, such as a missing required key, is logged and stops at that point, leaving the
     * later sections as they were.
     */
    fun getdashboard() {
        val client = ApiClient.getClient()
        val apiInterface = client!!.create(RetrofitApi::class.java)


        val call =
                apiInterface.dashboard(
                    Prefs.getString(SharedPrefClass._id, ""),
                    Utility.getAndroidDeviceId(requireActivity()),
                    Utility.getAndroidAppVersion(requireActivity()),
                    "android",
                )

        call!!.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                // Runs before the isAdded check, so the swipe spinner is cleared for any completed
                // response.
                binding?.swipeRefresh?.isRefreshing = false

                if (isAdded && requireActivity() != null && requireContext() != null) {
                    Utility.hideProgressDialog(requireActivity())
                    try {
                        // The body is read once as a string; status is compared as the text
                        // "true", not as a boolean.
                        val json = JSONObject(response.body()?.string())
                        if (json.getString("status") == "true") {

                            // Stored in Utility as shared state, each defaulting to false when its
                            // key is absent; canDisplayRecord also decides below whether the
                            // recorded-room section may appear.
                            Utility.canRecord = json.getJSONObject("data").optBoolean("can_record" ,false)
                            Utility.canDisplayRecord = json.getJSONObject("data").optBoolean("can_display_record" ,false)
                            Utility.canSelectCohost = json.getJSONObject("data").optBoolean("can_select_cohost" ,false)

                            // The title is optional; without it the layout's current text stays.
                            if (json.getJSONObject("data").has("most_active_user_title")) {
                                val mostActiveUserTitle = json.getJSONObject("data").getString("most_active_user_title")
                                binding?.tvMostactiveUser?.text = mostActiveUserTitle
                            }

                            // room_types is required: getJSONObject throws when it is missing,
                            // which skips every following section through the catch.
                            val roomTypeObject = json.getJSONObject("data").getJSONObject("room_types").toString()
                            val roomType = Gson().fromJson(roomTypeObject, RoomType::class.java)
                            Utility.roomType = roomType

                            // Each array is turned back into JSON text so Gson can map it to a
                            // model array; happening_now, upcomming and the first carousel's array
                            // are all required keys.
                            val heppenigArray = json.getJSONObject("data").getJSONArray("happening_now").toString()
                            val happeningNowList = Gson().fromJson(
                                heppenigArray,
                                Array<HappeningNow>::class.java
                            ).toList()

                            //Upcoming rooms data
                            val upcomingRoomsDataArray = json.getJSONObject("data").getJSONArray("upcomming").toString()
                            val upcomingRoomsList = Gson().fromJson(upcomingRoomsDataArray, Array<Upcomming>::class.java).toList()

                            //Sxsw Upcoming rooms data
                            val sxswUpcomingRoomsDataArray = json.getJSONObject("data").getJSONArray("upcomming_sxsw").toString()
                            val sxswUpcomingRoomsList = Gson().fromJson(sxswUpcomingRoomsDataArray, Array<Upcomming>::class.java).toList()

                            // Stays empty when the optional key is absent, which hides the second
                            // carousel below.
                            var cathreineUpcomingRoomsList : List<Upcomming> = emptyList()

                            if (json.getJSONObject("data").has("catherine_room")) {
                                val cathreineRoomsDataArray = json.getJSONObject("data").getJSONArray("catherine_room").toString()
                                cathreineUpcomingRoomsList = Gson().fromJson(cathreineRoomsDataArray, Array<Upcomming>::class.java).toList()
                            }

                            // With live rooms present the go-live shortcut is hidden; with none it
                            // is shown, and the description switches between the two messages.
                            if (happeningNowList.isNotEmpty()) {
                                binding!!.tvHeppningNowDescription.text = requireActivity()
                                    .resources
                                    .getString(R.string.meg_all_live_rooms)
                                binding?.llGoLIveNow?.visibility = View.GONE
                            } else {
                                binding!!.tvHeppningNowDescription.text = requireActivity()
                                    .resources
                                    .getString(R.string.msg_all_scheduleroom)
                                binding?.llGoLIveNow?.visibility = View.VISIBLE
                            }

                            // Only the description changes here; the list itself is refreshed
                            // later by upComingRecyclerView, even when it is empty.
                            if (upcomingRoomsList.isNotEmpty()) {
                                binding!!.tvUpcomingRoomDescription.text = requireActivity()
                                    .resources
                                    .getString(R.string.msg_all_live_schedule_room)
                            } else {
                                binding!!.tvUpcomingRoomDescription.text = requireActivity()
                                    .resources
                                    .getString(R.string.msg_all_upcoming_scheduleroom)
                            }

                            // Recorded rooms appear only when the server allows it, sent
                            // roomsArray and that array is non-empty; in every other case the
                            // section is hidden.
                            if (Utility.canDisplayRecord && json.getJSONObject("data").has("roomsArray")) {
                                val recordedRoomArray = json.getJSONObject("data").getJSONArray("roomsArray").toString()
                                val recordRoomList = Gson().fromJson(recordedRoomArray, Array<RecordRoom>::class.java).toList()

                                if (recordRoomList.isNotEmpty()) {
                                    binding?.llRecordedRoom?.visibility = View.VISIBLE
                                    // Title and description are required once the list has items;
                                    // if either is missing, the exception skips all remaining
                                    // sections.
                                    val recordedRoomTitle = json.getJSONObject("data").getString("recording_title").toString()
                                    val recordedRoomDescription = json.getJSONObject("data").getString("recording_desc").toString()
                                    binding!!.tvRecordedRoom.text = recordedRoomTitle
                                    binding!!.tvRecordedRoomMsg.text = recordedRoomDescription
                                    recordedRoomRecyclerView(recordRoomList)
                                    // Started after the adapter exists, because the Firebase
                                    // callback reads the adapter from the RecyclerView; each
                                    // refresh registers a fresh listener.
                                    getRecordedRoomChatCount()
                                } else {
                                    binding?.llRecordedRoom?.visibility = View.GONE
                                }
                            } else {
                                binding?.llRecordedRoom?.visibility = View.GONE
                            }

                            //Sxsw Upcoming rooms
                            if (sxswUpcomingRoomsList.isNotEmpty()) {
                                // The first carousel's title and description keys are read, and so
                                // required, only when its list has items.
                                binding!!.llSXSWLayout.visibility = View.VISIBLE
                                val upcommingSXSWTitle = json.getJSONObject("data").getString("sxsw_title").toString()
                                val upcommingSXSWDescription = json.getJSONObject("data").getString("sxsw_desc").toString()
                                binding!!.tvUpcomigSXSW.text = upcommingSXSWTitle
                                binding!!.tvDescriptionSXSW.text = upcommingSXSWDescription
                                upComingSXSWRecyclerView(sxswUpcomingRoomsList)
                            } else {
                                binding!!.llSXSWLayout.visibility = View.GONE
                            }

                            // The second carousel follows the same rules: shown with its title and
                            // description when its optional array has items, hidden otherwise.
                            if (cathreineUpcomingRoomsList.isNotEmpty()) {
                                binding!!.llNewCatherineUpcoming.visibility = View.VISIBLE
                                val upcommingCatherineTitle = json.getJSONObject("data").getString("catherine_title").toString()
                                val upcommingCatherineDescription = json.getJSONObject("data").getString("catherine_desc").toString()
                                binding!!.tvCatherineUpcoming.text = upcommingCatherineTitle
                                binding!!.tvCatherineUpcomingDec.text = upcommingCatherineDescription
                                cathreineRecyclerView(cathreineUpcomingRoomsList)
                            } else {
                                binding!!.llNewCatherineUpcoming.visibility = View.GONE
                            }


                            // The fields are updated first because loadRecyclerView and
                            // upComingRecyclerView read them rather than taking parameters.
                            hapeenigList = happeningNowList
                            upComingList = upcomingRoomsList
                            loadRecyclerView()
                            upComingRecyclerView()

                            // Co-host offers are optional: a missing key hides the section here,
                            // and an empty array hides it inside coHostRecycleView.
                            if (json.getJSONObject("data").has("cohost_offer")) {
                                val coHostOfferArray = json.getJSONObject("data").getJSONArray("cohost_offer").toString()
                                val coHostOfferList = Gson().fromJson(coHostOfferArray, Array<CoHostOffers>::class.java).toList()
                                coHostRecycleView(ArrayList(coHostOfferList))
                            } else {
                                binding?.llCoHost?.visibility = View.GONE
                            }

                            // The same split applies here: a missing key hides the section, and an
                            // empty list is handled inside mostActiveUserRecycleView.
                            if (json.getJSONObject("data").has("most_active_user_list")) {
                                val mostActiveUserArray = json.getJSONObject("data").getJSONArray("most_active_user_list").toString()
                                val mostActiveUserList = Gson().fromJson(mostActiveUserArray, Array<AmbasadorsModel>::class.java).toList()
                                mostActiveUserRecycleView(mostActiveUserList)
                            } else {
                                binding?.llMostActiveUser?.visibility = View.GONE
                            }


                        } else {
                            // For any status other than "true", the server message is shown as an
                            // error toast and also passed to Utility.checkBlockUser.
                            val msg = json.getString("message")
                            val customToast = Toast(requireActivity())
                            Utility.showCustomToast(
                                customToast,
                                msg.toString(),
                                requireActivity(),
                                true
                            )
                            Utility.checkBlockUser(requireActivity(), msg)
                        }
                    } catch (e: Exception) {
                        // Only logged; the progress dialog was already hidden before parsing
                        // began.
                        Log.e("getdashboard",e.message.toString())
                        e.printStackTrace()
                    }
                }
            }

            // A network failure hides the progress dialog and leaves the previously loaded views
            // unchanged.
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                if (isAdded && requireActivity() != null && requireContext() != null) {
                    Utility.hideProgressDialog(requireActivity())
                }
                Log.e("get_suggested error", "" + t.message)
            }
        })
    }


    /**
     * Builds a vertical list over memosList with a new adapter on every call.
     */
    private fun loadMemosRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding!!.MemosRecyclerView.layoutManager = linearLayoutManager
        binding!!.MemosRecyclerView.setNestedScrollingEnabled(false)
        memosAdapter = MemosAdapter(requireActivity(), memosList)
        binding!!.MemosRecyclerView.adapter = memosAdapter
    }

    /**
     * The first call builds a vertical list whose tap joins the room; later calls pass a mutable
     * copy of hapeenigList to the existing adapter, so the adapter never holds the field's list
     * itself.
     */
    private fun loadRecyclerView() {
        if (binding!!.recyclerView.adapter !=null){
            (binding!!.recyclerView.adapter as HeppenigNowAdaptor).updateHappeningList(hapeenigList.toMutableList())
        }else {
            val linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            binding!!.recyclerView.layoutManager = linearLayoutManager
            binding!!.recyclerView .setNestedScrollingEnabled(false);
            hapeenigAdapter = HeppenigNowAdaptor(requireActivity(), hapeenigList.toMutableList())
            hapeenigAdapter.setClickListener(object :
                HeppenigNowAdaptor.ItemClickListener {
                override fun onItemClick(view: View?, position: Int) {
                    // The room is read from the adapter at tap time, so it matches the list after
                    // later updates; a missing id or tags becomes an empty string.
                    val room = hapeenigAdapter.getItem(position)
                    joinRoom(room.id ?: "", room.tags ?: "")
                }

                // Follow taps are ignored on this screen.
                override fun onItemFollow(view: View?, position: Int) {
                }
            })
            binding!!.recyclerView.adapter = hapeenigAdapter
        }
    }

    /**
     * Same build-once-then-update pattern for upcoming rooms, using
     * WrapContentLinearLayoutManager; no click handler is attached here.
     */
    private fun upComingRecyclerView() {
        if (binding!!.upcomigRoomRecyclerView.adapter !=null){
            (binding!!.upcomigRoomRecyclerView.adapter as UpComingRoomsAdapter).updateUpComingList(upComingList)
        }else{
            val  linearLayoutManager = WrapContentLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            binding!!.upcomigRoomRecyclerView.layoutManager = linearLayoutManager
            binding!!.upcomigRoomRecyclerView.setNestedScrollingEnabled(false);
            upcomigAdapter = UpComingRoomsAdapter(requireActivity(), upComingList)
            binding!!.upcomigRoomRecyclerView.adapter = upcomigAdapter
        }

    }

    /**
     * Builds a paging horizontal carousel: CarouselLayoutManager lays out the items and
     * PagerSnapHelper settles on one item after each fling. Both are set up only on the first
     * build; later calls just replace the adapter's list.
     */
    private fun upComingSXSWRecyclerView(upcommingRoomList : List<Upcomming>) {
        if (binding!!.upcomigSXSWRecyclerView.adapter !=null){
            (binding!!.upcomigSXSWRecyclerView.adapter as UpComingRoomsAdapterHorizontal).updateUpComingList(upcommingRoomList)
        }else{

            val snapHelper = PagerSnapHelper()
            val linearLayoutManager = CarouselLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            binding!!.upcomigSXSWRecyclerView.layoutManager = linearLayoutManager
            binding!!.upcomigSXSWRecyclerView.setNestedScrollingEnabled(true);
            upcomigSXSWAdapter = UpComingRoomsAdapterHorizontal(requireActivity(), upcommingRoomList)
            binding!!.upcomigSXSWRecyclerView.adapter = upcomigSXSWAdapter
            snapHelper.attachToRecyclerView(binding?.upcomigSXSWRecyclerView)
        }
    }

    /**
     * Same carousel setup as the method above, applied to the second carousel's own RecyclerView
     * and adapter.
     */
    private fun cathreineRecyclerView(cathreineUpcommingRoomList : List<Upcomming> ) {
        if (binding!!.catherineRecyclerView.adapter !=null){
            (binding!!.catherineRecyclerView.adapter as UpComingRoomsAdapterHorizontal).updateUpComingList(cathreineUpcommingRoomList)
        }else{

            val snapHelper = PagerSnapHelper()
            val linearLayoutManager = CarouselLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            binding!!.catherineRecyclerView.layoutManager = linearLayoutManager
            binding!!.catherineRecyclerView.setNestedScrollingEnabled(true);
            upcommingCatherineAdapter = UpComingRoomsAdapterHorizontal(requireActivity(), cathreineUpcommingRoomList)
            binding!!.catherineRecyclerView.adapter = upcommingCatherineAdapter
            snapHelper.attachToRecyclerView(binding?.catherineRecyclerView)
        }
    }

    /**
     * Recorded-room carousel built with the same paging setup; a tap reads the item from the
     * current adapter and hands it to MainActivity for playback.
     */
    private fun recordedRoomRecyclerView(recordRoomList : List<RecordRoom>) {
        if (binding?.recordedRoomRecyclerView?.adapter !=null){
            (binding?.recordedRoomRecyclerView?.adapter as RecordedRoomAdapter).updateRecordedList(recordRoomList)
        } else {
            val linearLayoutManager = CarouselLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
            val snapHelper = PagerSnapHelper()
            binding?.recordedRoomRecyclerView?.layoutManager = linearLayoutManager
            binding?.recordedRoomRecyclerView?.setNestedScrollingEnabled(true)

            binding?.recordedRoomRecyclerView?.adapter = RecordedRoomAdapter(requireActivity(), recordRoomList, object :
                RecordedRoomAdapter.ItemClickListener {
                override fun onItemClick(view: View?, position: Int) {

                    val recordRoom = (binding?.recordedRoomRecyclerView?.adapter as RecordedRoomAdapter).getItem(position)
                    (requireActivity() as MainActivity).goToRecordRoomPlay(recordRoom)

                }
            }, true)

            snapHelper.attachToRecyclerView(binding?.recordedRoomRecyclerView)
        }
    }


    /**
     * Asks the server to join the tapped room and, on success, opens the live audio chat through
     * MainActivity with the room's details and the tags from the list item.
     */
    private fun joinRoom(roomId: String, tags: String) {
        Utility.showProgressDialog(requireActivity())
        val client = ApiClient.getClient()
        val call = client?.create(RetrofitApi::class.java)?.roomsJoin(
            Prefs.getString(SharedPrefClass._id, ""),
            roomId,
            "android",
            Utility.getAndroidAppVersion(requireActivity()),
        )
        call!!.enqueue(object : Callback<RoomJoinResponse?> {
            override fun onResponse(
                call: Call<RoomJoinResponse?>,
                response: Response<RoomJoinResponse?>
            ) {
                // Returns early once the fragment is detached, since requireActivity would throw.
                if (!isAdded) return
                Utility.hideProgressDialog(requireActivity())
                val response = response.body()
                // Status "1" means the join succeeded; the recording flag arrives as an integer,
                // and only the value 1 is passed on as true.
                if (response?.status == "1") {
                    // The broadcaster is found by matching joined users against the room owner's
                    // id. With owner "u7" and a joined entry for "u7" whose voiceId is 42, the
                    // result is 42; with no match it stays -1, and if several entries match, the
                    // last one wins.
                    var broadcaster = -1
                    if (response?.roomData?.joinedUsers != null) {
                        for (users in response.roomData!!.joinedUsers!!) {
                            if (response.roomData!!.userId == users?.user?.id) {
                                broadcaster = users?.user?.voiceId ?: -1
                            }
                        }
                    }
                    (requireActivity() as MainActivity).goToLiveAudioChat(
                        requireActivity(),
                        broadcaster,
                        response?.roomData?.userId ?: "",
                        response?.roomData?.id ?: "",
                        response?.roomData?.name ?: "",
                        response?.roomData?.desc ?: "",
                        tags,
                        response?.roomData?.isRecordingAlreadyStarted == 1,
                        response?.roomData?.coSpeakerList,
                        response?.roomData?.recordingStatus
                    )
                } else {
                    // On refusal the server message is shown and the dashboard reloads, so the
                    // lists reflect the server's current state.
                    val customToast = Toast(requireActivity())
                    Utility.showCustomToast(
                        customToast,
                        response?.message ?: "",
                        requireActivity(),
                        true
                    )
                    Utility.showProgressDialog(requireActivity())
                    getdashboard()
                }

            }

            // A failure only logs and hides the progress dialog; no navigation happens.
            override fun onFailure(call: Call<RoomJoinResponse?>, t: Throwable) {
                Log.e("joinRoomError", "" + t.message)
                if (isAdded && requireActivity() != null && requireContext() != null) {
                    Utility.hideProgressDialog(requireActivity())
                }
            }
        })

    }

    /**
     * Shows a full-screen dialog explaining that the profile must be public; it cannot be
     * dismissed by back or by outside touch, only through the close icon.
     */
    private fun showPublicUserDialog() {

        // Prevents stacking a second dialog while one is open; a dismissed dialog is rebuilt from
        // scratch on the next call.
        if (dialog?.isShowing == true) return
        dialog = Dialog(requireActivity(), android.R.style.Theme_Dialog)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setContentView(R.layout.dialog_wait_for_user)

        if (dialog?.window != null) {
            dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
            dialog?.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // A light dim behind the transparent window, on a scale where 0 is none and 1 is fully
            // dark.
            dialog?.window!!.setDimAmount(0.3f)
        }

        val tvTitle = dialog!!.findViewById(R.id.tvTitle) as TextView
        val tvMessage = dialog!!.findViewById(R.id.tvMessage) as TextView
        tvTitle.text = resources.getString(R.string.msg_public_profile)
        tvMessage.text = resources.getString(R.string.msg_public_profile_detail)

        val btnClosed = dialog!!.findViewById(R.id.btnClosed) as ImageView
        // Made visible explicitly because it is the only way to close this non-cancellable dialog.
        btnClosed.visibility = View.VISIBLE
        btnClosed.setOnClickListener { dialog?.dismiss() }
        dialog!!.show()
    }

    /**
     * Detaches the Firebase listener so it stops calling back into the destroyed fragment; both
     * fields are set by getRecordedRoomChatCount.
     */
    override fun onDestroy() {
        valueEventListener?.let {
            messagesRef?.removeEventListener(it)
        }
        super.onDestroy()

    }

/**
 * Listens on the recorded_room node and copies each child's child count into the matching recorded
 * room's chatCount, then asks the adapter to redraw. For example, a child keyed "r1" with three
 * children sets chatCount to 3 on the room whose roomId is "r1"; rooms without a matching key keep
 * their current count.
 */
private fun getRecordedRoomChatCount() {
    Log.i("RecordedRoomChatCount", "refresh")
    val database = FirebaseDatabase.getInstance()
    messagesRef = database.reference.child("recorded_room")
    // Removes the previous listener first, so repeated dashboard refreshes leave at most one
    // listener registered by this method.
    valueEventListener?.let { messagesRef?.removeEventListener(it) }
    valueEventListener = object : ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            // Reads the adapter at callback time, so counts apply to whatever list the recorded
            // carousel currently shows.
            val adapter = binding?.recordedRoomRecyclerView?.adapter as RecordedRoomAdapter
            for (postSnapshot in dataSnapshot.children) {
                for (recordModel in adapter.getRecordRoomList()) {
                    if (postSnapshot.key?.equals(recordModel?.roomId) == true) {
                        // The count comes back as a Long and is narrowed to Int.
                        recordModel?.let { it.chatCount =  postSnapshot.getChildrenCount().toInt() }

                    }
                }
            }
            adapter.refreshRecordRoomList()
        }

        // Cancellation is ignored and leaves the counts unchanged.
        override fun onCancelled(databaseError: DatabaseError) {
        }
    }
    // Fires once with the node's current data and again after every change under it.
    messagesRef?.addValueEventListener(valueEventListener!!)
}
    /**
     * Sends the user id, device name, stored push token, app version and platform; both callbacks
     * are empty, so neither the result nor a failure is surfaced.
     */
    private fun updateDeviceToken() {
        val client = ApiClient.getClient()
        if (client != null) {
            val apiInterface = client.create(RetrofitApi::class.java)
            if (apiInterface != null) {
                val call = apiInterface.updateDeviceToken(
                    Prefs.getString(SharedPrefClass._id, ""),
                    Utility.getDeviceName(),
                    Prefs.getString(SharedPrefClass.device_token, ""),
                    Utility.getAndroidAppVersion(requireActivity()),
                    "android"
                )

                call?.enqueue(object : Callback<ResponseBody?> {
                    override fun onResponse(
                        call: Call<ResponseBody?>,
                        response: Response<ResponseBody?>
                    ) {
                    }

                    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    }
                })
            }
        }
    }

    /**
     * Hides the section for a null or empty list. Otherwise it stores the list in mostActiveUsers,
     * so the click listener created on the first build indexes the latest data, then builds or
     * updates a horizontal list.
     */
    private fun mostActiveUserRecycleView(mostActiveUserList: List<AmbasadorsModel>?) {
        if (null == mostActiveUserList || mostActiveUserList.isEmpty()) {
            binding?.llMostActiveUser?.visibility = View.GONE

        } else {
            binding?.llMostActiveUser?.visibility = View.VISIBLE
            mostActiveUsers = mostActiveUserList
            if (binding?.rvMostActiveUser?.adapter != null) {
                (binding?.rvMostActiveUser?.adapter as MostActiveUserAdapter).updateList(
                    mostActiveUserList
                )
            } else {
                binding?.rvMostActiveUser?.layoutManager =
                    WrapContentLinearLayoutManager(
                        requireActivity(),
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )

                binding?.rvMostActiveUser?.adapter =
                    MostActiveUserAdapter(requireActivity(),
                        mostActiveUserList,
                        object : MostActiveUserAdapter.ItemClickListener {
                            // Opens the tapped user's profile, marking the navigation as coming
                            // from home; a missing id becomes an empty string.
                            override fun onItemClick(position: Int) {

                                (requireActivity() as MainActivity).goToOtherUserProfileFragment(mostActiveUsers[position]?.id ?: "" ,MainActivity.COMING_FROM_HOME)
                            }
                        })
            }
        }
    }


    /**
     * Sends status 1 to accept or 2 to reject the offer for roomId, as the two listener calls
     * below pass. On status "true" it removes the item at the given position, shows the server
     * message and reloads the dashboard; for any other status it shows the message as an error and
     * keeps the item.
     */
    private fun acceptRejectCoHostRequest(status: Int, roomId: String?, position: Int) {

        Utility.showProgressDialog(requireActivity())

        val client = ApiClient.getClient()
        if (client != null) {
            val apiInterface = client.create(
                RetrofitApi::class.java
            )
            if (apiInterface != null) {
                val call = apiInterface.acceptRejectCoHostOffers(
                    Prefs.getString(SharedPrefClass._id, ""),
                    roomId,
                    status
                )
                if (call != null) {
                    call.enqueue(object : Callback<ResponseBody?> {
                        override fun onResponse(
                            call: Call<ResponseBody?>,
                            response: Response<ResponseBody?>
                        ) {
                            if (isAdded && requireActivity() != null && requireContext() != null) {
                                Utility.hideProgressDialog(requireActivity())
                                try {
                                    val json = JSONObject(response.body()?.string())
                                    if (json.getString("status") == "true") {
                                        val msg = json.getString("message")
                                        (binding?.rvCoHost?.adapter as CoHostOffersAdapter).removeOffer(position)
                                        val customToast = Toast(requireActivity())
                                        Utility.showCustomToast(customToast,
                                            msg.toString(), requireActivity(), false)
                                        Utility.showProgressDialog(requireActivity())
                                        getdashboard()
                                    } else {
                                        val msg = json.getString("message")
                                        val customToast = Toast(requireActivity())
                                        Utility.showCustomToast(customToast,
                                            msg.toString(), requireActivity(), true)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }

                        // A failure only hides the progress dialog, so the offer stays in the
                        // list.
                        override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                            if (isAdded && requireActivity() != null && requireContext() != null) {
                                Utility.hideProgressDialog(
                                    requireActivity()
                                )
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Shows the co-host carousel when offers exist and, on later loads, hands the new list to the
     * existing adapter. The accept and reject callbacks look up the item through the current
     * adapter, so they use the roomId of whichever offer sits at that position when tapped.
     */
    private fun coHostRecycleView(coHostOfferList: ArrayList<CoHostOffers>) {
        if (coHostOfferList.isEmpty()) {
            binding?.llCoHost?.visibility = View.GONE
        } else {
            binding?.llCoHost?.visibility = View.VISIBLE
           if (binding?.rvCoHost?.adapter != null) {
                (binding?.rvCoHost?.adapter as CoHostOffersAdapter).updateList(coHostOfferList)
            } else {
                val helper = PagerSnapHelper()
                // Inside run the RecyclerView is the receiver, so adapter and
                // isNestedScrollingEnabled refer to its properties, and the local layoutManager is
                // assigned through this to avoid the name clash.
                binding?.rvCoHost?.run {
                    val layoutManager =
                        CarouselLayoutManager(
                            requireActivity(),
                            RecyclerView.HORIZONTAL,
                            false
                        )
                    isNestedScrollingEnabled = true

                    this.layoutManager = layoutManager
                    adapter =
                        CoHostOffersAdapter(
                            requireActivity(),
                            coHostOfferList,
                            object :
                                CoHostOffersAdapter.CoHostRequestListener {
                                override fun onRequestAccept(position: Int) {
                                    acceptRejectCoHostRequest(
                                        1, (binding?.rvCoHost?.adapter as CoHostOffersAdapter).getItem(position)?.roomId, position
                                    )
                                }

                                override fun onRequestReject(position: Int) {
                                   acceptRejectCoHostRequest(
                                        2, (binding?.rvCoHost?.adapter as CoHostOffersAdapter).getItem(position)?.roomId, position
                                    )
                                }
                            })
                }
                helper.attachToRecyclerView(binding?.rvCoHost)
            }
        }
    }
}
