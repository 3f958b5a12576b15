/*
 * Shows the current user's recorded rooms in a list and keeps each room's chat count up to date.
 * When the view is created, a Retrofit call fetches the rooms for the stored user id; on success
 * the fragment builds the RecyclerView adapter and only then attaches a Firebase listener on the
 * "recorded_room" node. That listener writes per-room counts into the adapter's records and
 * refreshes the list. onDestroy detaches the same listener through the stored reference.
 */
package com.solteren.app.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.curiosapp.retrofit.ApiClient
import com.app.curiosapp.retrofit.RetrofitApi
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.MainActivity
import com.solteren.app.R
import com.solteren.app.adaptor.RecordedRoomAdapter
import com.solteren.app.databinding.FragmentMoreRecoredRoomBinding
import com.solteren.app.models.RecordRoom
import com.solteren.app.models.RecordedMoreRoomResponse
import com.solteren.app.utility.SharedPrefClass
import com.solteren.app.utility.Utility
import com.solteren.app.utility.WrapContentLinearLayoutManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MoreRecordRoomFragment : Fragment() {

    /**
     * Set in onCreateView, so every later use assumes the view has been inflated.
     */
    private lateinit var binding: FragmentMoreRecoredRoomBinding
    private lateinit var valueEventListener: ValueEventListener
    /**
     * Kept as a field so onDestroy removes the listener from the same reference it was added to;
     * it stays null until the API call succeeds.
     */
    private var messagesRef: DatabaseReference? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_more_recored_room, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imgBack.setOnClickListener {
            (requireActivity() as MainActivity).goToHomeFragment()
        }
        // Runs once per view creation; the back button works even while the request is pending.
        moreRecordedRoom()
    }


    //    RECORDED ROOM LIST API CALL

    private fun moreRecordedRoom() {
        Utility.showProgressDialog(requireActivity())

        val apiInterface = ApiClient.getClient()?.create(RetrofitApi::class.java)
        val request = apiInterface?.moreRecordedRoom(
            Prefs.getString(SharedPrefClass.get_id(), "")
        )
        request?.enqueue(object : Callback<RecordedMoreRoomResponse> {
            override fun onResponse(
                call: Call<RecordedMoreRoomResponse>,
                responseMain: Response<RecordedMoreRoomResponse>
            ) {

                // Returns before touching the activity if the fragment was detached while the
                // request was in flight, because requireActivity would throw then.
                if (!isAdded || requireActivity() == null || requireContext() == null) {
                    return
                }

                Utility.hideProgressDialog(requireActivity())
                val response: RecordedMoreRoomResponse? = responseMain.body()
                if (response?.status == true) {
                    // The adapter must exist before the chat-count listener is attached, because
                    // onDataChange casts the RecyclerView's adapter.
                    recordedRoomRecyclerView(response.data?.roomsArray)
                    getRecordedRoomChatCount()
                    // A null roomsArray makes this false, so the empty-state text is hidden; it
                    // shows only for a list that is present but empty.
                    if (response.data?.roomsArray?.isEmpty() == true) {
                        binding.tvNoRecordRoomsYet.visibility = View.VISIBLE
                    } else {
                        binding.tvNoRecordRoomsYet.visibility = View.GONE
                    }
                } else {
                    // Covers both a false status and a null body; with no message an empty string
                    // is shown.
                    Utility.showCustomToast(
                        Toast(requireActivity()),
                        response?.message ?: "",
                        requireActivity(),
                        true
                    )
                }
            }

            override fun onFailure(call: Call<RecordedMoreRoomResponse>, t: Throwable) {

                if (!isAdded || requireActivity() == null || requireContext() == null) {
                    return
                }

                // Failure only hides the progress dialog and leaves the list untouched.
                Utility.hideProgressDialog(requireActivity())
            }
        })
    }

    //    RECORDED ROOM LIST RECYCLERVIEW
    private fun recordedRoomRecyclerView(recordRoomList: MutableList<RecordRoom>?) {

        val layoutManager = WrapContentLinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.recordedRoomRecyclerView.layoutManager = layoutManager
        // Scrolling is left to the enclosing layout.
        binding.recordedRoomRecyclerView.isNestedScrollingEnabled = false

        binding.recordedRoomRecyclerView.adapter = RecordedRoomAdapter(
            requireActivity(),
            recordRoomList,
            object : RecordedRoomAdapter.ItemClickListener {
                override fun onItemClick(view: View?, position: Int) {

                    // The record is read from the adapter when clicked, so it reflects the
                    // adapter's current list.
                    val adapter = (binding.recordedRoomRecyclerView.adapter as RecordedRoomAdapter)
                    val record = adapter.getItem(position)

                    (requireActivity() as MainActivity).goToRecordRoomPlay(
                        record
                    )
                }

            },
            false
        )
    }

    //    GET RECORDED ROOM CHAT COUNT
    private fun getRecordedRoomChatCount() {
        messagesRef = FirebaseDatabase.getInstance().getReference().child("recorded_room")

        // Create a ValueEventListener to retrieve the message count for each room ID
        valueEventListener = object : ValueEventListener {
            // Firebase calls this once with the current data after attaching, then again on every
            // change under the node.
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // This method will be called whenever the data is changed in the database

                val adapter = (binding.recordedRoomRecyclerView.adapter as RecordedRoomAdapter)
                // Iterate through the data snapshot to get the message count for each room ID
                for (chatSnapshot in dataSnapshot.children) {
                    // Matches each child key to a roomId: a child "abc" holding 3 entries sets
                    // chatCount to 3 on the record whose roomId is "abc"; rooms with no matching
                    // child keep their count.
                    for (record in adapter.getRecordRoomList()) {
                        if (chatSnapshot.key != null && chatSnapshot.key == record?.roomId) {
                            if (record != null) {
                                record.chatCount = chatSnapshot.childrenCount.toInt()
                            }
                        }
                    }
                }
                // Refreshes once after all counts are written instead of once per match.
                adapter.refreshRecordRoomList()
            }

            // Errors are ignored, so counts keep their last values.
            override fun onCancelled(databaseError: DatabaseError) {
                // This method will be called if there is an error while retrieving the data
            }
        }

        // Attach the ValueEventListener to the reference
        messagesRef?.addValueEventListener(valueEventListener!!)
    }

    /**
     * messagesRef is assigned just before valueEventListener, so when it is non-null the listener
     * is initialised; when it is null the safe call skips the argument and the lateinit field is
     * never read.
     */
    override fun onDestroy() {
        // Remove the ValueEventListener when the fragment is destroyed to avoid memory leaks
        messagesRef?.removeEventListener(valueEventListener!!)

        super.onDestroy()
    }


}
