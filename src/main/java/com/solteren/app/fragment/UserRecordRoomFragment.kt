/*
 * Shows the rooms a given user has recorded, fetched over Retrofit, and overlays live chat counts
 * read from Firebase Realtime Database. After the view is created, userRecordedRoom fetches the
 * list and builds a new adapter, then getRecordedRoomChatCount attaches a listener that writes
 * counts into that adapter's items. The same fetch runs again whenever the activity's record-room
 * bottom sheet reports state 4, so the adapter and listener are replaced on each reload. onDestroy
 * unregisters both the sheet callback and the Firebase listener.
 */
package com.solteren.app.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.curiosapp.retrofit.ApiClient
import com.app.curiosapp.retrofit.RetrofitApi
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.solteren.app.MainActivity
import com.solteren.app.R
import com.solteren.app.activity.ProfileSettingActivity
import com.solteren.app.adaptor.UserRecordedRoomAdapter
import com.solteren.app.databinding.FragmentUserRecoredRoomBinding
import com.solteren.app.models.RecordRoom
import com.solteren.app.models.UserRecordRoom
import com.solteren.app.models.UserRecordRoomResponse
import com.solteren.app.utility.Utility
import com.solteren.app.utility.WrapContentLinearLayoutManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserRecordRoomFragment : Fragment() {

    companion object {
        /**
         * Stores the id under "userId"; userRecordedRoom later sends it as the room_id parameter,
         * and a null id is stored and sent as null.
         */
        fun getInstance(userId: String?): UserRecordRoomFragment {
            val fragment = UserRecordRoomFragment()
            val bundle = Bundle()
            bundle.putString("userId", userId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: FragmentUserRecoredRoomBinding
    /**
     * Assigned only in getRecordedRoomChatCount, in the same synchronous call that sets
     * messagesRef.
     */
    private lateinit var valueEventListener: ValueEventListener
    private var messagesRef: DatabaseReference? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_user_recored_room,
            container,
            false
        )
        return binding.root
    }

    /**
     * The sheet callback is added here but removed only in onDestroy, so it can fire while the
     * view is gone; the isAdded checks in userRecordedRoom cover the response side.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initClickListners()
        userRecordedRoom()
        (requireActivity() as MainActivity).bottomSheetBehaviorRecordRoom.addBottomSheetCallback(
            callBack
        )
    }

    private fun initClickListners() {
        binding.imgBack.setOnClickListener { onBackPress() }
    }

    private fun recordedRoomRecyclerView(roomList: List<UserRecordRoom>?) {
        binding.recordedRoomRecyclerView.layoutManager = WrapContentLinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.recordedRoomRecyclerView.isNestedScrollingEnabled = false
        binding.recordedRoomRecyclerView.adapter = UserRecordedRoomAdapter(
            requireActivity(),
            roomList,
            object : UserRecordedRoomAdapter.ItemClickListener {
                // The adapter is read back from the RecyclerView, so a click resolves against
                // whichever adapter the latest reload installed.
                override fun onItemClick(view: View, position: Int) {
                    val adapter =
                        binding.recordedRoomRecyclerView.adapter as UserRecordedRoomAdapter

                    val model: UserRecordRoom? = adapter.getItem(position)
                    // Copies each field of the clicked item into a RecordRoom; if getItem returns
                    // null, every field is null but a RecordRoom is still built and opened.
                    val record = RecordRoom(
                        model?._id,
                        model?.name,
                        model?.userId,
                        model?.creatorsName,
                        model?.desc,
                        model?.imageUrl,
                        model?.interests,
                        model?.recordingsData,
                        model?.createdAt,
                        model?.speakerData,
                        model?.chatCount,
                        model?.userReactions,
                        model?.isLike,
                        model?.isRemoveFromRecoding
                    )
                    (requireActivity() as MainActivity).goToRecordRoomPlay(
                        recordRoom = record!!
                    )
                }
            }
        )
    }


    /**
     * Shows a progress dialog before enqueueing; the dialog is hidden in either callback only if
     * the fragment is still attached.
     */
    private fun userRecordedRoom() {
        Utility.showProgressDialog(requireActivity())
        ApiClient.getClient()?.create(RetrofitApi::class.java)
            ?.userRecordedRoom(room_id = arguments?.getString("userId"))
            ?.enqueue(object : Callback<UserRecordRoomResponse> {
                override fun onResponse(
                    call: Call<UserRecordRoomResponse>,
                    response: Response<UserRecordRoomResponse>
                ) {
                    // The response can arrive after the fragment is detached, and requireActivity
                    // or binding would then fail, so nothing runs in that case.
                    if (isAdded && activity != null && context != null) {
                        Utility.hideProgressDialog(requireActivity())
                        val responseModel = response.body()
                        if (responseModel != null && responseModel.status == true) {
                            recordedRoomRecyclerView(responseModel.data)
                            // Called only after the new adapter is set, because the Firebase
                            // listener casts and updates the current adapter.
                            getRecordedRoomChatCount()
                            // A null data list gives null == true, which is false, so the empty
                            // message is hidden rather than shown.
                            if (responseModel.data?.isEmpty() == true) {
                                binding.tvNoRecordRoomsYet.visibility = View.VISIBLE
                            } else {
                                binding.tvNoRecordRoomsYet.visibility = View.GONE
                            }
                        } else {
                            val toast = Toast(requireActivity())
                            Utility.showCustomToast(
                                toast,
                                responseModel?.message ?: "",
                                requireActivity(),
                                true
                            )
                        }
                    }
                }

                override fun onFailure(call: Call<UserRecordRoomResponse>, t: Throwable) {
                    Log.e("UserRecordRoomFragment", "userRecordedRoom = " + t.message)
                    if (isAdded && activity != null && context != null) {
                        Utility.hideProgressDialog(requireActivity())
                    }
                }
            })
    }

    fun onBackPress() {
        (requireActivity() as MainActivity).goToHomeFragment()
        startActivity(Intent(context, ProfileSettingActivity::class.java))
    }

    override fun onDestroy() {
        (requireActivity() as MainActivity).bottomSheetBehaviorRecordRoom.removeBottomSheetCallback(
            callBack
        )
        // When messagesRef is null, the safe call skips evaluating its argument, so the
        // uninitialized lateinit listener is never read.
        messagesRef?.removeEventListener(valueEventListener)
        super.onDestroy()
    }

    val callBack: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // reload the list once the record-room sheet is collapsed
                if (newState == 4) {
                    userRecordedRoom()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        }

    /**
     * Each call removes the previous listener first, so repeated reloads do not stack listeners on
     * the same node.
     */
    private fun getRecordedRoomChatCount() {
        if (::valueEventListener.isInitialized) {
            messagesRef?.removeEventListener(valueEventListener)
        }
        val firebaseDatabase = FirebaseDatabase.getInstance()
        val databaseRef = firebaseDatabase.reference
        // Listens to the whole "recorded_room" node, not one child per room, so every change under
        // it reruns onDataChange.
        messagesRef = databaseRef.child("recorded_room")

        valueEventListener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                val adaptor = binding.recordedRoomRecyclerView.adapter as UserRecordedRoomAdapter
                // Matches every child key against every listed room's _id; a child "abc" with 3
                // children sets chatCount to 3 on the room whose _id is "abc". Rooms with no
                // matching key keep the count from the server.
                for (ds in snapshot.children) {
                    for (list in adaptor.getRecordRoomList()) {
                        if (ds.key != null && ds.key == list?._id && list != null) {
                            list?.chatCount = ds.childrenCount.toInt()
                        }
                    }
                }
                // Runs once after all counts are written, so the list is redrawn a single time per
                // snapshot.
                adaptor.refreshRecordRoomList()
            }

            override fun onCancelled(error: DatabaseError) {

            }
        }
        messagesRef?.addValueEventListener(valueEventListener)
    }

}
