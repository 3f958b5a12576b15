/*
 * Shows the upcoming rooms for a given user, fetched once over Retrofit each time the view is
 * created. getUpcomingRooms requests the list, and on success initRvUpcomingRooms hands it to a
 * Utility helper and then builds the adapter. The empty-state text and error toast follow the same
 * rules as the recorded-rooms screen, and there is no live update or reload trigger here.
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
import com.solteren.app.MainActivity
import com.solteren.app.R
import com.solteren.app.activity.ProfileSettingActivity
import com.solteren.app.adaptor.UpComingRoomsAdapter
import com.solteren.app.databinding.FragmentUserUpcomingRoomsBinding
import com.solteren.app.models.Upcomming
import com.solteren.app.models.UserUpcomingRoomsResponse
import com.solteren.app.utility.Utility
import com.solteren.app.utility.WrapContentLinearLayoutManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserUpcomingRoomsFragment : Fragment() {
    private lateinit var binding: FragmentUserUpcomingRoomsBinding

    companion object {
        /**
         * The id is stored under "userId" and sent unchanged as the userId query parameter, null
         * included.
         */
        fun getInstance(userId: String?): UserUpcomingRoomsFragment {
            val fragment = UserUpcomingRoomsFragment()
            val bundle = Bundle()
            bundle.putString("userId", userId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_user_upcoming_rooms,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initClickListners()
        getUpcomingRooms()
    }

    private fun initClickListners() {
        binding.imgBack.setOnClickListener { onBackPress() }
    }

    private fun getUpcomingRooms() {
        Utility.showProgressDialog(requireActivity())
        ApiClient.getClient()?.create(RetrofitApi::class.java)
            ?.getUpcomingRooms(userId = arguments?.getString("userId"))
            ?.enqueue(object : Callback<UserUpcomingRoomsResponse> {
                override fun onResponse(
                    call: Call<UserUpcomingRoomsResponse>,
                    response: Response<UserUpcomingRoomsResponse>
                ) {
                    // Guards against a callback arriving after detach, when requireActivity and
                    // binding would throw.
                    if (isAdded && activity != null && context != null) {
                        Utility.hideProgressDialog(requireActivity())
                        val responseModel = response.body()
                        if (responseModel != null && responseModel.status == true) {
                            initRvUpcomingRooms(responseModel.data)

                            // Null data makes this comparison false, so the empty message is
                            // hidden while the adapter gets an empty list.
                            if (responseModel.data?.isEmpty() == true) {
                                binding.tvNoScheduleRoomsYet.visibility = View.VISIBLE
                            } else {
                                binding.tvNoScheduleRoomsYet.visibility = View.GONE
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

                override fun onFailure(call: Call<UserUpcomingRoomsResponse>, t: Throwable) {
                    Log.e("getUpcomingRooms", "userRecordedRoom = " + t.message)
                    if (isAdded && activity != null && context != null) {
                        Utility.hideProgressDialog(requireActivity())
                    }
                }

            })
    }

    private fun initRvUpcomingRooms(upcomingRoomList: List<Upcomming>?) {
        // The helper's return value is ignored, so any ordering it applies must act on the list
        // object passed in; a null list is passed as null.
        Utility.shorListUpcomingDescendingOrderByDate(upcomingRoomList)
        binding.rvUpcomingRooms.layoutManager = WrapContentLinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.rvUpcomingRooms.adapter = UpComingRoomsAdapter(
            requireActivity(),
            upcomingRoomList ?: emptyList()
        )
    }

    /**
     * Switches the activity to its home fragment and then opens ProfileSettingActivity on top.
     */
    fun onBackPress(){
        (requireActivity() as MainActivity).goToHomeFragment()
        startActivity(Intent(context,ProfileSettingActivity::class.java))
    }

}
