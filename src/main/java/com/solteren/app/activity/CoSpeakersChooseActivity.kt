/*
 * Lets the user pick up to five co-speakers from the accounts returned by the follower/following
 * request, then hands the picks back to the calling screen. onCreate wires the views and starts
 * the request. When the response arrives, rows matching selected entries in the incoming
 * "coSpeakerList" extra are flagged and the list goes into a CoSpeakerChooseAdapter. The adapter's
 * count callback then keeps the confirm button's label and enabled state current. Confirming
 * writes the adapter's selection under the same "coSpeakerList" key, so a caller can pass a
 * previous result straight back in.
 */
package com.solteren.app.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.curiosapp.retrofit.ApiClient
import com.app.curiosapp.retrofit.RetrofitApi
import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.R
import com.solteren.app.adaptor.CoSpeakerChooseAdapter
import com.solteren.app.databinding.ActivityCoSpeakerChooseBinding
import com.solteren.app.models.FollowerModel
import com.solteren.app.models.FollowerResponse
import com.solteren.app.utility.SharedPrefClass
import com.solteren.app.utility.Utility
import com.solteren.app.utility.WrapContentLinearLayoutManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class CoSpeakersChooseActivity : AppCompatActivity() {

    var binding: ActivityCoSpeakerChooseBinding? = null
    /**
     * One cap feeds both the description text and the adapter, so the limit the user reads is the
     * limit the adapter is given.
     */
    private val maxCoSpeakers = 5

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this@CoSpeakersChooseActivity,
            R.layout.activity_co_speaker_choose
        )

        binding?.tvDescription?.text = resources.getString(R.string.select_up_to_co_speaker, maxCoSpeakers)

        binding?.imgBack?.setOnClickListener { onBackPressed()  }

        getMyFollowerFollowing()

        // Registering the listener makes the view clickable. The disabled state set by
        // setChooseCoSpeakerCount still holds because Retrofit delivers the response on the main
        // thread after onCreate returns. A tap before any adapter is installed fails the cast and
        // returns without setting a result.
        binding?.tvChooseCoSpeaker?.setOnClickListener {
            val returnIntent = Intent()
            val adapter = binding?.recyclerView?.adapter as? CoSpeakerChooseAdapter ?: return@setOnClickListener
            returnIntent.putParcelableArrayListExtra("coSpeakerList", adapter.getSelectedUserList())
            setResult(Activity.RESULT_OK, returnIntent)
            onBackPressed()
        }

        // Each edit re-filters the adapter; before the list has loaded, the safe cast yields null
        // and typing has no effect.
        binding?.etSearch?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                (binding?.recyclerView?.adapter as? CoSpeakerChooseAdapter)?.filter?.filter(s)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

    }


    /**
     * Shows a progress dialog, then requests the followers and followings for the user id stored
     * in Prefs. Both callbacks hide the dialog before doing anything else.
     */
    private fun getMyFollowerFollowing() {
        Utility.showProgressDialog(this)
        val retrofit: Retrofit = ApiClient.getClient()!!
        val apiInterface: RetrofitApi = retrofit.create(
            RetrofitApi::class.java
        )
        val call: Call<FollowerResponse> = apiInterface.getMyFollowerFollowing(
            Prefs.getString(
                SharedPrefClass._id,
                ""
            )
        )!!
        call.enqueue(object : Callback<FollowerResponse?> {
            override fun onResponse(
                call: Call<FollowerResponse?>,
                response: Response<FollowerResponse?>
            ) {
                Utility.hideProgressDialog(this@CoSpeakersChooseActivity)
                try {
                    val resource = response.body()
                    if (resource?.status == true) {
                        // An incoming entry counts only if its own isSelected flag is set and its
                        // userId is non-null and equal. For example, incoming [A selected, B not
                        // selected] against a server list of A, B, C flags only A, so the button
                        // shows the add label plus " (1)".
                        val selectedCoSpeakers = intent.getParcelableArrayListExtra<FollowerModel>("coSpeakerList")
                        if(selectedCoSpeakers != null && selectedCoSpeakers.isNotEmpty()) {

                            // mark followers that were already chosen as co-speakers
                            for (selected in selectedCoSpeakers) {
                                if (selected.isSelected) {
                                    resource.dataList?.let {
                                        for (onFollowing in it) {
                                            if (selected.userId != null && selected.userId == onFollowing.userId) {
                                                onFollowing.isSelected = true
                                            }
                                        }
                                    }
                                }
                            }
                            // The label uses the number of rows in dataList that end up marked
                            // selected, so it matches the selection the adapter returns.
                            setChooseCoSpeakerCount(resource.dataList?.count { it.isSelected } ?: 0)
                        } else {
                            setChooseCoSpeakerCount(0)
                        }

                        // Built after the flags are set, so the adapter starts from the restored
                        // selection.
                        coSpeakerChooseRecycleView(resource.dataList)

                    } else {

                        // A status other than true, or a missing body, shows the server message
                        // (empty if absent) and passes the same message to Utility.checkBlockUser.
                        Utility.showCustomToast(
                            Toast(this@CoSpeakersChooseActivity),
                            resource?.message ?: "",
                            this@CoSpeakersChooseActivity,
                            true
                        )
                        Utility.checkBlockUser(
                            this@CoSpeakersChooseActivity,
                            resource?.message ?: ""
                        )
                    }
                } catch (e: java.lang.Exception) {
                    // Exceptions while handling the body are only logged; the dialog is already
                    // hidden and no list is shown.
                    Log.e("get_followers", e.message.toString())
                    e.printStackTrace()
                }
            }

            // A network failure removes the dialog and shows the error message to the user.
            override fun onFailure(call: Call<FollowerResponse?>, t: Throwable) {
                Utility.hideProgressDialog(this@CoSpeakersChooseActivity)
                Utility.showCustomToast(
                    Toast(this@CoSpeakersChooseActivity),
                    t.message ?: "",
                    this@CoSpeakersChooseActivity,
                    true
                )
            }
        })
    }

    /**
     * Replaces the layout manager and adapter on each call. The listener links the adapter's
     * selection count to the button label.
     */
    private fun coSpeakerChooseRecycleView(dataList: ArrayList<FollowerModel>?) {
        binding?.recyclerView?.let {
            it.layoutManager = WrapContentLinearLayoutManager(
                this@CoSpeakersChooseActivity,
                LinearLayoutManager.VERTICAL,
                false
            )
            val adapter =
                CoSpeakerChooseAdapter(this@CoSpeakersChooseActivity,
                    dataList,
                    object : CoSpeakerChooseAdapter.CoSpeakerChooseListener {
                    override fun onCoSpeakerPeople(count: Int) {
                        setChooseCoSpeakerCount(count)
                    }
                },
                    maxCoSpeakers
                )

            it.adapter = adapter
        }
    }


    /**
     * Zero disables the button at half opacity with the bare label. Any other count enables it at
     * full opacity and appends the count, e.g. 3 gives the add label plus " (3)".
     */
    private fun setChooseCoSpeakerCount(count: Int) {
        val text: String?
        if (count == 0) {
            text = resources.getString(R.string.add)
            binding?.tvChooseCoSpeaker?.isClickable = false
            binding?.tvChooseCoSpeaker?.alpha = 0.5f
            binding?.tvChooseCoSpeaker?.text = text
        } else {
            text = resources.getString(R.string.add) + " (" + count + ")"
            binding?.tvChooseCoSpeaker?.isClickable = true
            binding?.tvChooseCoSpeaker?.alpha = 1f
            binding?.tvChooseCoSpeaker?.text = text
        }
    }
}
