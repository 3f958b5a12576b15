/*
 * Shows the user's conversations in a list that grows page by page as the user scrolls. onCreate
 * binds the layout and sets up the list, its adapter and a scroll listener. onResume starts again
 * from page 1, and the scroll listener asks for each later page. getConversation is the only code
 * that changes conversationList. Its callback sets the isLoading and isLastPage flags, and the
 * scroll listener reads them through its overrides.
 */
package com.solteren.app.activity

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
import com.solteren.app.adaptor.MesssageAdapter
import com.solteren.app.databinding.ActivityMessageBinding
import com.solteren.app.models.Conversation
import com.solteren.app.models.ConversationResponse
import com.solteren.app.utility.PaginationScrollListener
import com.solteren.app.utility.SharedPrefClass
import com.solteren.app.utility.Utility
import com.solteren.app.utility.WrapContentLinearLayoutManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The inbox: the signed-in user's direct conversations from chat/getConversation, page by page.
 * A tapped row opens ChatActivity with that conversation.
 */
class MessageActivity : AppCompatActivity(), MesssageAdapter.ItemClickListener {
    /**
     * Set once in onCreate. The later !! uses rely on onCreate having run first.
     */
    var binding: ActivityMessageBinding? = null
    lateinit var adaptor: MesssageAdapter

    /**
     * The adapter shows this same list, so pages are added to it and onItemClick reads from it.
     */
    private val conversationList: ArrayList<Conversation> = ArrayList()

    /**pagination */
    var isLoading = false
    /**
     * Set to true only when a page comes back with no conversations. onResume sets it back to
     * false.
     */
    var isLastPage = false
    /**
     * The page most recently requested. It starts at 1, and each loadMoreItems call raises it by
     * one.
     */
    var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message)
        binding!!.imgBack.setOnClickListener { onBackPressed() }
        loadRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        // Loaded again from the first page on every return, so the last message and the unread
        // count of a conversation just read are current.
        page = 1
        isLastPage = false
        getConversation()
    }

    private fun loadRecyclerView() {
        val linearLayoutManager = WrapContentLinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL, false
        )
        binding!!.recyclerView.layoutManager = linearLayoutManager
        adaptor = MesssageAdapter(this, conversationList)
        adaptor.setClickListener(this)
        binding!!.recyclerView.adapter = adaptor

        binding!!.recyclerView.addOnScrollListener(object : PaginationScrollListener(linearLayoutManager) {
            override fun loadMoreItems() {
                // isLoading is set before the request goes out, so the listener reports a load in
                // progress until the callback clears it. After page 1, scrolling to the end asks
                // for page 2.
                isLoading = true
                page += 1
                getConversation()
            }

            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun isLoading(): Boolean {
                return isLoading
            }
        })
    }

    override fun onItemClick(view: View?, position: Int) {
        val intent = Intent(this, ChatActivity::class.java)
        // Sends the row at the tapped position to ChatActivity under the key "conversation".
        intent.putExtra("conversation", adaptor.getItem(position))
        startActivity(intent)
    }

    /**
     * Rows here have no follow action.
     */
    override fun onItemFollow(view: View?, position: Int) {
    }

    /**
     * Page 1 replaces the list, later pages are appended. A page without conversations is the
     * last one.
     */
    private fun getConversation() {
        Utility.showProgressDialog(this)
        // The page number is captured now, because page can change before the reply arrives. For
        // example, if page 3 is in flight and onResume sets page to 1, the reply is still handled
        // as page 3 and is appended rather than replacing the list.
        val requestedPage = page
        val call = ApiClient.getClient()!!.create(RetrofitApi::class.java).getChatConversation(
            Prefs.getString(SharedPrefClass._id, ""),
            "" + requestedPage
        )
        call.enqueue(object : Callback<ConversationResponse?> {
            override fun onResponse(
                call: Call<ConversationResponse?>,
                response: Response<ConversationResponse?>
            ) {
                Utility.hideProgressDialog(this@MessageActivity)
                // Cleared on every reply, including a false status, so the next scroll can request
                // again.
                isLoading = false
                try {
                    val model: ConversationResponse? = response.body()
                    // A null body or a false status goes to the else branch. A missing message
                    // becomes "".
                    if (model?.status == true) {
                        if (requestedPage == 1) {
                            conversationList.clear()
                        }
                        // A null list counts as empty, so it also marks the last page.
                        val pageList = model.conversationList ?: emptyList()
                        if (pageList.isEmpty()) {
                            isLastPage = true
                        }
                        conversationList.addAll(pageList)
                        // A full refresh is used because page 1 may have just cleared the list.
                        adaptor.notifyDataSetChanged()
                    } else {
                        Utility.showCustomToast(
                            Toast(this@MessageActivity),
                            model?.message ?: "",
                            this@MessageActivity,
                            true
                        )
                        Utility.checkBlockUser(this@MessageActivity, model?.message ?: "")
                    }
                    // Reflects the list after this reply. On a false status the earlier rows are
                    // kept, so the empty-state text appears only if none were shown before.
                    binding?.tvNoMessageYet?.visibility =
                        if (conversationList.isEmpty()) View.VISIBLE else View.GONE
                } catch (e: Exception) {
                    Log.e("getChatConversation", e.message.toString())
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ConversationResponse?>, t: Throwable) {
                Utility.hideProgressDialog(this@MessageActivity)
                // Only the spinner and isLoading are reset here. isLastPage and the list stay as
                // they were.
                isLoading = false
                Log.e("getChatConversation error", "" + t.message)
            }
        })
    }
}
