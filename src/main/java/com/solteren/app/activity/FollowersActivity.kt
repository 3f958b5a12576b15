/*
 * Shows one of two lists for another user's profile: that user's followers or the accounts they
 * follow, chosen by the "from" extra at launch. goToFollowerActivity puts "from" and "otherUserId"
 * into the intent. onCreate reads them and starts a single Retrofit request that sends the other
 * user's id and the signed-in id stored in Prefs. The callback replaces followerList with the
 * response data, then shows either an empty-state text or a list built by loadRecyclerView. Row
 * taps index into that same followerList, so the list and the adapter must stay in step.
 */
package com.solteren.app.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.curiosapp.retrofit.ApiClient
import com.app.curiosapp.retrofit.RetrofitApi
import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.R
import com.solteren.app.adaptor.FollowerAndFollowingAdaptor
import com.solteren.app.databinding.ActivityFollowersBinding
import com.solteren.app.models.FollowerModel
import com.solteren.app.models.FollowerResponse
import com.solteren.app.utility.SharedPrefClass
import com.solteren.app.utility.Utility
import com.solteren.app.utility.WrapContentLinearLayoutManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implementing ItemClickListener lets the adapter send row taps and follow taps back to this
 * activity through setClickListener.
 */
class FollowersActivity : AppCompatActivity(), FollowerAndFollowingAdaptor.ItemClickListener {
    lateinit var adaptor: FollowerAndFollowingAdaptor
    var binding: ActivityFollowersBinding? = null
    lateinit var context: Context
    /**
     * This is replaced outright by the response data in either request callback and read by
     * position in onItemClick, so it must be the same list that loadRecyclerView hands to the
     * adapter.
     */
    private var followerList: ArrayList<FollowerModel>? = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_followers)
        context = this
        binding!!.imgBack.setOnClickListener { onBackPressed() }

        // Any "from" value other than "follower" opens the following list
        if (intent != null && intent.hasExtra("from")){
            // getStringExtra can return null even when the key exists, and null.equals("follower")
            // is false in Kotlin, so a null value opens the following list.
            if (intent.getStringExtra("from").equals("follower")){
                getFollower()
                binding!!.tvTitle.text = resources.getString(R.string.followers)
            }else{
                getFollowing()
                binding!!.tvTitle.text = resources.getString(R.string.following)
            }
        }
    }

    /**
     * Creates a new layout manager and adapter on each call, wrapping whatever followerList holds
     * at that moment; both callers reach it only after a non-empty list has arrived.
     */
    private fun loadRecyclerView() {
        val linearLayoutManager = WrapContentLinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL, false
        )
        binding!!.recyclerView.layoutManager = linearLayoutManager
        binding!!.recyclerView.isNestedScrollingEnabled = false
        adaptor = FollowerAndFollowingAdaptor(this, followerList)
        adaptor.setClickListener(this)
        binding!!.recyclerView.adapter = adaptor
    }

    companion object {
        /**
         * Pass "follower" as comingFor to get the followers list; any other string gives the
         * following list. otherUserId is the profile whose list is fetched.
         */
        fun goToFollowerActivity(context: Context, comingFor: String, otherUserId: String) {
            val intent = Intent(context, FollowersActivity::class.java)
            intent.putExtra("from", comingFor)
            intent.putExtra("otherUserId", otherUserId)
            context.startActivity(intent)

        }
    }

    override fun onItemClick(view: View, position: Int) {
        // The adapter was built from followerList, so position maps directly to it; a null list or
        // id sends null to goToOtherUserProfile.
        OtherUserProfileActivity.goToOtherUserProfile(this, followerList?.get(position)?.id)
    }

    override fun onItemFollow(view: View, position: Int) {

    }

    private fun getFollower() {
        // The dialog is hidden in both onResponse and onFailure, so every path through the request
        // closes it.
        Utility.showProgressDialog(this)
        // The first argument is the other user's id from the intent, or null if absent; the second
        // is the stored own id, or "" if none is saved.
        val call = ApiClient.getClient()!!.create(RetrofitApi::class.java).get_followers(
            intent?.getStringExtra("otherUserId"),
            Prefs.getString(SharedPrefClass.get_id(), "")
        )
        call!!.enqueue(object : Callback<FollowerResponse> {
            override fun onResponse(
                call: Call<FollowerResponse>,
                response: Response<FollowerResponse>
            ) {
                Utility.hideProgressDialog(this@FollowersActivity)
                try {
                    val model: FollowerResponse? = response.body()
                    // Comparing with true sends a null body or a null status into the else branch,
                    // in the same way as a false status.
                    if (model?.status == true) {
                        followerList = model.dataList
                        // A null or empty dataList hides the RecyclerView and shows the
                        // no_follower_yet text instead.
                        if (followerList == null || followerList!!.isEmpty()) {
                            binding!!.recyclerView.visibility = View.GONE
                            binding?.tvNoYet?.setText(R.string.no_follower_yet)
                            binding?.tvNoYet?.visibility = View.VISIBLE
                        } else {
                            loadRecyclerView()
                            binding!!.recyclerView.visibility = View.VISIBLE
                            binding?.tvNoYet?.visibility = View.GONE
                        }
                    } else {
                        val toast = Toast(this@FollowersActivity)
                        Utility.showCustomToast(
                            toast,
                            model?.message ?: "",
                            this@FollowersActivity,
                            true
                        )
                        binding!!.recyclerView.visibility = View.GONE
                        binding?.tvNoYet?.setText(R.string.no_follower_yet)
                        binding?.tvNoYet?.visibility = View.VISIBLE
                        // The same server message that was just shown in the toast is passed to
                        // checkBlockUser; a null body passes "".
                        Utility.checkBlockUser(this@FollowersActivity, model?.message ?: "")
                    }
                } catch (e: Exception) {
                    // Errors raised while handling the response are only logged, so the screen
                    // keeps whatever state it had before.
                    Log.e("get_followers", e.message.toString())
                    e.printStackTrace()
                }
            }

            // On a transport failure the dialog is closed and the error is logged, but neither the
            // list nor the empty-state text is shown.
            override fun onFailure(call: Call<FollowerResponse>, t: Throwable) {
                Utility.hideProgressDialog(this@FollowersActivity)
                Log.e("getPorfile error", "" + t.message)
            }
        })
    }

    /**
     * Uses the same flow as getFollower, but calls get_following, shows no progress dialog and
     * uses the no_following_yet text.
     */
    private fun getFollowing() {
        val call = ApiClient.getClient()!!.create(RetrofitApi::class.java).get_following(
            intent?.getStringExtra("otherUserId"),
            Prefs.getString(SharedPrefClass.get_id(), "")
        )
        call!!.enqueue(object : Callback<FollowerResponse> {
            override fun onResponse(
                call: Call<FollowerResponse>,
                response: Response<FollowerResponse>
            ) {
                try {
                    val model: FollowerResponse? = response.body()
                    if (model?.status == true) {
                        followerList = model.dataList
                        if (followerList == null || followerList!!.isEmpty()) {
                            binding!!.recyclerView.visibility = View.GONE
                            binding?.tvNoYet?.setText(R.string.no_following_yet)
                            binding?.tvNoYet?.visibility = View.VISIBLE
                        } else {
                            loadRecyclerView()
                            binding!!.recyclerView.visibility = View.VISIBLE
                            binding?.tvNoYet?.visibility = View.GONE
                        }
                    } else {
                        val toast = Toast(this@FollowersActivity)
                        Utility.showCustomToast(
                            toast,
                            model?.message ?: "",
                            this@FollowersActivity,
                            true
                        )
                        binding?.tvNoYet?.setText(R.string.no_following_yet)
                        binding?.tvNoYet?.visibility = View.VISIBLE
                        Utility.checkBlockUser(this@FollowersActivity, model?.message ?: "")

                    }
                } catch (e: Exception) {
                    Log.e("get_following", e.message.toString())
                    e.printStackTrace()
                }

            }

            override fun onFailure(call: Call<FollowerResponse>, t: Throwable) {
                Log.e("getPorfile error", "" + t.message)
            }
        })

    }
}
