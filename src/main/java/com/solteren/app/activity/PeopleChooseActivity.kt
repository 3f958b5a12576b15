/*
 * Loads the current user's followers from the server, shows them in a selectable list and hands
 * the chosen users back to the calling activity. onCreate reads the "isOneToOne" extra to pick
 * single or multiple selection and the heading, then starts getFollower. When the response
 * arrives, users passed in through the "choosePeopleList" extra are marked selected before the
 * list goes to PeopleChooseAdapter. The adapter reports selection changes through its listener,
 * and setChoosePeopleCount updates the Add button from them. Tapping that button puts the
 * adapter's selected users into the result with RESULT_OK, and typing in the search field runs the
 * adapter's filter.
 */
package com.solteren.app.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.app.curiosapp.retrofit.ApiClient
import com.app.curiosapp.retrofit.RetrofitApi
import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.R
import com.solteren.app.adaptor.PeopleChooseAdapter
import com.solteren.app.databinding.ActivityPeopleChooseBinding
import com.solteren.app.models.FollowerModel
import com.solteren.app.models.FollowerResponse
import com.solteren.app.utility.SharedPrefClass
import com.solteren.app.utility.Utility
import com.solteren.app.utility.WrapContentLinearLayoutManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PeopleChooseActivity : AppCompatActivity() {

    /**
     * Set in onCreate and always reached through safe calls, so callbacks that arrive after the
     * views are gone do nothing.
     */
    var binding: ActivityPeopleChooseBinding? = null
    /**
     * Read only when the adapter is built in peopleChooseRecycleView, so changing it later does
     * not affect a list already shown.
     */
    private var isSingleSelection = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_people_choose)

        // When the extra is absent it reads false, which means multiple selection.
        if (intent.getBooleanExtra("isOneToOne", false)) {
            isSingleSelection = true
            binding?.tvID?.setText(R.string.choose_one_to_one_people)
        } else {
            isSingleSelection = false
            binding?.tvID?.setText(R.string.select_peoples)
        }

        binding?.imgBack?.setOnClickListener {
            onBackPressed()
        }

        getFollower()

        // Return the selected users to the caller.
        binding?.tvChoosePeople?.setOnClickListener {
            val returnIntent = Intent()
            // Until the follower response has built the adapter there is nothing to return, so the
            // click sets no result and the screen stays open.
            val adapter = binding?.recyclerView?.adapter as? PeopleChooseAdapter ?: return@setOnClickListener
            returnIntent.putParcelableArrayListExtra("choosePeopleList", adapter.getSelectedUserList())
            setResult(Activity.RESULT_OK, returnIntent)
            // The result is set before the screen is closed so the caller receives it.
            onBackPressed()
        }

        // set for filter user list.
        binding?.etSearch?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // With no adapter yet, the edit is ignored.
                val adapter = binding?.recyclerView?.adapter as? PeopleChooseAdapter ?: return
                adapter.filter?.filter(s)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    /**
     * Shows the progress dialog, then requests followers asynchronously, passing the stored user
     * id as both arguments. Retrofit delivers the callbacks on the main thread, so they can touch
     * the views directly.
     */
    private fun getFollower() {
        Utility.showProgressDialog(this)
        val retrofitApi = ApiClient.getClient()!!.create(RetrofitApi::class.java)
        val call: Call<FollowerResponse>? = retrofitApi.get_followers(
            Prefs.getString(SharedPrefClass.get_id, ""),
            Prefs.getString(SharedPrefClass.get_id, ""))
        call!!.enqueue(object : Callback<FollowerResponse> {
            override fun onResponse(
                call: Call<FollowerResponse>,
                response: Response<FollowerResponse>
            ) {
                // Hidden first in both callbacks so the dialog closes whatever the outcome.
                Utility.hideProgressDialog(this@PeopleChooseActivity)
                try {
                    val followerResponse: FollowerResponse? = response.body()
                    // The status must be exactly true. A null body or a null or false status falls
                    // through to the message branch.
                    if (followerResponse != null && followerResponse.status == true) {

                            // Mark the users chosen earlier as selected.
                            val choosePeopleList: ArrayList<FollowerModel>? = intent.getParcelableArrayListExtra("choosePeopleList")
                            
                            // Users are matched by id, and only entries whose isSelected is true
                            // and whose id is non-null mark a follower. The button count is the
                            // size of the passed list, so 3 passed users give a count of 3 even if
                            // only 2 match a follower.
                            if (choosePeopleList != null && choosePeopleList.isNotEmpty()) {
                                for (selectedUser in choosePeopleList) {
                                    if (selectedUser.isSelected) {
                                        followerResponse.dataList?.let {
                                            // Each passed user is checked against every follower,
                                            // so the work grows with the size of both lists.
                                            for (model in it) {
                                                if (selectedUser.id != null && selectedUser.id == model.id) {
                                                    model.isSelected = true
                                                }
                                            }
                                        }
                                    }
                                }
                                setChoosePeopleCount(choosePeopleList.size)
                            } else {
                                setChoosePeopleCount(0)
                            }
                            // dataList may be null, and that null is passed on to the adapter.
                            peopleChooseRecycleView(followerResponse.dataList)
                    } else {
                        val toast = Toast(this@PeopleChooseActivity)
                        // The server message, or empty text when it is missing, is shown and then
                        // passed to Utility.checkBlockUser.
                        Utility.showCustomToast(toast, followerResponse?.message ?: "", this@PeopleChooseActivity, true)
                        Utility.checkBlockUser(this@PeopleChooseActivity, followerResponse?.message ?: "")
                    }
                } catch (e: java.lang.Exception) {
                    // Any exception while reading the response or building the list is logged and
                    // dropped, and the list stays unbuilt.
                    Log.e("get_followers", e.message.toString())
                    e.printStackTrace()
                }
            }

            // On a network failure only the dialog is hidden. No message appears, and the button
            // keeps its layout text.
            override fun onFailure(call: Call<FollowerResponse>, t: Throwable) {
                Utility.hideProgressDialog(this@PeopleChooseActivity)
            }
        })
    }


    private fun peopleChooseRecycleView(followerList: ArrayList<FollowerModel>?) {
        // Each call replaces the layout manager and the adapter, discarding any selection held by
        // the previous adapter.
        binding?.recyclerView?.layoutManager =  WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding?.recyclerView?.adapter = PeopleChooseAdapter(this, followerList, isSingleSelection, object : PeopleChooseAdapter.PeopleChooseListener {
            @SuppressLint("NotifyDataSetChanged")
            override fun onChoosePeople(selectedUserSize: Int) {
                // The adapter supplies the current number of selected users.
                setChoosePeopleCount(selectedUserSize)
            }

        })
    }

    /**
     * For example, a size of 2 gives the R.string.add text followed by " (2)" with the button
     * clickable at full opacity, while 0 gives the plain text at half opacity and not clickable.
     */
    private fun setChoosePeopleCount(size: Int) {
        val text: String = if (size == 0) {
            resources.getString(R.string.add)
        } else {
            resources.getString(R.string.add) + " (" + size + ")"
        }

        if (size == 0) {
            // This holds because the click listener is attached in onCreate before this runs;
            // attaching a listener makes a view clickable again.
            binding?.tvChoosePeople?.isClickable = false
            binding?.tvChoosePeople?.alpha = 0.5f
        } else {
            binding?.tvChoosePeople?.isClickable = true
            binding?.tvChoosePeople?.alpha = 1.0f
        }

        binding?.tvChoosePeople?.text = text
    }
}
