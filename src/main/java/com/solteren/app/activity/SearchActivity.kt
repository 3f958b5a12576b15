/*
 * Runs a user search screen where a text box and a row of interest tags narrow a list of users
 * fetched from the server and shown in a paged RecyclerView. Text edits are debounced by one
 * second and sent to user_search. A blank box falls back to get_all_users, which pages through all
 * users filtered by the selected interest ids. The text watcher, the tag listener, the clear
 * button, the scroll listener and the Retrofit callbacks all read and write interest_ids, page,
 * pagelimit, isLoading and the selection list. adaptor is assigned only in loadRecyclerView, after
 * the first requests are enqueued, so the response handlers rely on it being set by the time they
 * run.
 */
package com.solteren.app.activity

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.curiosapp.retrofit.ApiClient
import com.app.curiosapp.retrofit.RetrofitApi
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.R
import com.solteren.app.adaptor.SearchUserAdapter
import com.solteren.app.databinding.ActivitySearchBinding
import com.solteren.app.models.FollowerModel
import com.solteren.app.models.IntrestModel
import com.solteren.app.models.SearchUserModel
import com.solteren.app.utility.PaginationScrollListener
import com.solteren.app.utility.SharedPrefClass
import com.solteren.app.utility.Utility
import com.solteren.app.utility.WrapContentLinearLayoutManager
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements SearchUserAdapter.ItemClickListener so it can register itself on the adapter in
 * loadRecyclerView.
 */
class SearchActivity : AppCompatActivity(), SearchUserAdapter.ItemClickListener {

    var binding: ActivitySearchBinding? = null

    /**
     * Debounce flag that is true while a delayed search is pending, so only the first edit in each
     * one-second window posts a request.
     */
    var isTyping = false

    /**
     * Comma-separated ids of the selected interests; selections with ids 3 and 7 give "3,7". It is
     * rebuilt from intrestSelectionList at the start of each request, so between requests it holds
     * the ids last sent.
     */
    var interest_ids:String = ""

    lateinit var context: Context
    private var messageList: ArrayList<FollowerModel> = ArrayList()
    /**
     * Interests from the server in the same order as the tags, so a tag's click position indexes
     * this list.
     */
    private var userIntrestList: ArrayList<IntrestModel> = ArrayList()
    /**
     * Interests the user has toggled on; the clear button replaces it with a new empty list.
     */
    private var intrestSelectionList: ArrayList<IntrestModel> = ArrayList()

    /**
     * Assigned in loadRecyclerView and used by the text watcher, the tag listener and the response
     * handlers of searchUserList and get_all_users.
     */
    lateinit var adaptor: SearchUserAdapter

    /**pagination */
    var isLoading = false
    var isLastPage: Boolean = false
    /**
     * 1-based page sent to get_all_users; it is reset to 1 before each fresh load and advanced by
     * the scroll listener.
     */
    var page = 1
    /**
     * Replaced by the paging "limit" of each successful get_all_users response; the scroll
     * listener requests more only while page does not exceed it.
     */
    var pagelimit = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search)
        context = this

        binding!!.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // The cancel icon is shown only while the box holds text.
                if (binding!!.etSearch.length() > 0) {
                    binding!!.imgCancel.visibility = View.VISIBLE
                } else {
                    binding!!.imgCancel.visibility = View.INVISIBLE
                }

                if (!isTyping) {
                    isTyping = true
                    val handler = Handler(mainLooper)
                    // When the delay ends, the flag is cleared and the current content of s
                    // decides the request. Text or a remembered interest selection triggers a
                    // search; otherwise the full list restarts from page 1.
                    handler.postDelayed({
                        isTyping = false
                        if (s.length > 0 || interest_ids.length > 0) {
                            searchUserList(s.toString())
                        } else {
                            adaptor.clearData()
                            page=1
                            get_all_users()
                        }
                    }, 1000)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })

        binding!!.imgCancel.setOnClickListener {
            // Setting empty text fires the watcher above, which reloads after its delay.
            binding!!.etSearch.setText("")
        }
        binding!!.tvClear.setOnClickListener {
            // Drops every selection and rebuilds the tags from userIntrestList so that none shows
            // as selected. It then searches by the text alone or, if the box is blank or only
            // spaces, reloads the full list from page 1.
            interest_ids = ""
            intrestSelectionList = ArrayList()
            binding!!.vContainer.removeAllViews()
            updateUi()
            if(binding?.etSearch?.text.toString().trim().length>0) {
                searchUserList(binding?.etSearch?.text.toString())
            }
            else{
                adaptor.clearData()
                page=1
                get_all_users()
            }
        }
        binding!!.imgBack.setOnClickListener {
            onBackPressed()
        }
        getIntrestList()
        get_all_users()
        loadRecyclerView()
    }

    /**
     * Searches users by text and selected interests and passes the response data to the adapter's
     * updateList. It leaves page and isLoading untouched, so the paging state stays as the last
     * get_all_users left it.
     */
    private fun searchUserList(str: String) {

        interest_ids = ""
        intrestSelectionList.forEach {
            if (interest_ids.length > 0) {
                interest_ids += "," + it.id
            } else {
                interest_ids += it.id
            }
        }

        // The progress dialog is shown only for a tag-only search, but it is hidden on every
        // response and failure.
        if(str.length==0 && interest_ids.length>0){
            Utility.showProgressDialog(this)
        }

        val call = ApiClient.getClient()!!.create(RetrofitApi::class.java).user_search(
            Prefs.getString(SharedPrefClass.get_id(), ""),
            str,interest_ids
        )
        call!!.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                Utility.hideProgressDialog(this@SearchActivity)
                try {
                    // A missing body, unparseable JSON or an absent key throws, and the catch
                    // below only logs it.
                    val Details = JSONObject(response.body()!!.string())
                    if (Details.getString("status") == "true") {
                        val json = Gson().fromJson<SearchUserModel>(
                            Details.toString(),
                            SearchUserModel::class.java
                        )
                        adaptor.updateList(json.data)
                    } else {
                        val msg = Details.getString("message")
                        Utility.showCustomToast(Toast(this@SearchActivity), msg, this@SearchActivity, true)
                        Utility.checkBlockUser(this@SearchActivity, msg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                Utility.hideProgressDialog(this@SearchActivity)
            }
        })
    }


    /**
     * Loads the current page of all users, filtered by the selected interests, and hands it to
     * updateListAll. Callers clear the adapter and set page to 1 for a fresh list, while the
     * scroll listener advances page for the next one.
     */
    internal fun get_all_users() {
        Utility.showProgressDialog(this@SearchActivity)

        interest_ids = ""
        intrestSelectionList.forEach {
            if (interest_ids.length > 0) {
                interest_ids += "," + it.id
            } else {
                interest_ids += it.id
            }
        }

        val call = ApiClient.getClient()!!.create(RetrofitApi::class.java).get_all_users(
            Prefs.getString(SharedPrefClass.get_id(), ""),
            "" + page,
            interest_ids
        )
        // Captured so that a late failure never steps back a counter that has moved since. If the
        // clear button set page to 1 while page 3 was in flight, the failure leaves page at 1.
        val requestedPage = page
        // A failed page clears isLoading and steps page back, so the next scroll asks for it again.
        fun pageFailed() {
            isLoading = false
            // Page 3 failing leaves page at 2, so the next scroll raises it to 3 again; page 1 is
            // never lowered.
            if (page == requestedPage && page > 1) page -= 1
        }
        call!!.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                Utility.hideProgressDialog(this@SearchActivity)
                try {
                    val Details = JSONObject(response.body()!!.string())
                    if (Details.getString("status") == "true") {
                        val json = Gson().fromJson<SearchUserModel>(
                            Details.toString(),
                            SearchUserModel::class.java
                        )
                        // paging is read as a string and parsed again. limit must be a JSON
                        // integer, or the cast throws and the catch runs pageFailed.
                        val paging = JSONObject(Details.getString("paging"))
                        pagelimit = paging.get("limit") as Int
                        adaptor.updateListAll(json.data)
                        // A non-true status, a parse error or a failed call also resets isLoading
                        // below.
                        isLoading = false
                    } else {
                        val msg = Details.getString("message")
                        Utility.showCustomToast(Toast(this@SearchActivity), msg, this@SearchActivity, true)
                        Utility.checkBlockUser(this@SearchActivity, msg)
                        pageFailed()

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    pageFailed()
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                Utility.hideProgressDialog(this@SearchActivity)
                pageFailed()
            }
        })
    }

    /**
     * Fetches the interest catalogue, replaces userIntrestList with it and renders the tags. A
     * failed call is only logged and leaves userIntrestList unchanged.
     */
    private fun getIntrestList() {
        val call = ApiClient.getClient()!!.create(RetrofitApi::class.java).get_interest_list()

        call!!.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                try {
                    val details = JSONObject(response.body()!!.string())
                    if (details.getString("status") == "true") {
                        val json = Gson().fromJson(
                            details.getJSONArray("data").toString(),
                            Array<IntrestModel>::class.java
                        ).toList()

                        userIntrestList.clear()
                        userIntrestList.addAll(json)
                        Log.e("getIntrestList", "" + json.size)

                        updateUi()

                    } else {
                        val msg = details.getString("message")
                        Utility.showCustomToast(Toast(this@SearchActivity), msg, this@SearchActivity, true)

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                Log.e("get_interest_list error", "" + t.message);
            }
        })
    }

    /**
     * Adds one tag per interest, using its title or an empty string, and wires the selection
     * toggle. The clear button removes all tag views before calling it.
     */
    private fun updateUi() {
        val tagsList: ArrayList<String> = ArrayList()
        for (i in userIntrestList.indices) {
            tagsList.add(userIntrestList[i].title ?: "")
        }
        binding?.vContainer?.setTagLayout(R.layout.item_tag_3)
        binding?.vContainer?.addTags(tagsList)
        binding?.vContainer?.setOnTagClickListener { itemView, position ->
            if (intrestSelectionList.contains(userIntrestList[position])) {
                intrestSelectionList.remove(userIntrestList[position])
                binding?.vContainer?.setSelect(itemView, false)
            } else {
                intrestSelectionList.add(userIntrestList[position])
                binding?.vContainer?.setSelect(itemView, true)
            }
            // Refetches when the search box is blank and a tag is selected or the last
            // selected tag was just deselected.
            if (intrestSelectionList.isNotEmpty() || interest_ids.isNotEmpty()) {
                // With text in the box nothing is refetched here; the new selection is sent with
                // the next debounced search.
                if (binding?.etSearch?.text?.toString()?.trim()?.isEmpty() == true){
                    adaptor.clearData()
                    page=1
                    get_all_users()
                }
            }
        }
    }

    fun filter(text: String?) {
        val filterdNames: ArrayList<FollowerModel> = ArrayList()
        for (s in messageList) {
            if (s.username!!.contains(text!!)) {
                filterdNames.add(s)
            }
        }
    }

    private fun loadRecyclerView() {
        val mLayoutManager =
            WrapContentLinearLayoutManager(this@SearchActivity, LinearLayoutManager.VERTICAL, false)
        binding!!.recyclerView.layoutManager = mLayoutManager
        binding!!.recyclerView.isNestedScrollingEnabled = false

        adaptor = SearchUserAdapter(context)
        adaptor!!.setClickListener(this)
        binding!!.recyclerView.adapter = adaptor
        binding!!.recyclerView.addOnScrollListener(object :
            PaginationScrollListener(mLayoutManager) {
            override fun isLoading(): Boolean {
                return isLoading
            }

            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun loadMoreItems() {
                // isLoading is set even when no request is sent. Only a get_all_users response
                // or failure sets it back to false.
                isLoading = true
                // With pagelimit 3, page 3 becomes 4 and is requested, while at page 4 nothing is
                // sent. Before any response pagelimit is 1, so the first scroll from page 1 asks
                // for page 2. Paging applies only to the full list, so with text in the box no
                // page is requested.
                if (pagelimit >= page) {
                    if(binding!!.etSearch.text.length==0) {
                        page++
                        Log.e("pageNumber", "" + page)
                        get_all_users()
                    }
                }
            }
        })

    }

    /**
     * Both adapter callbacks have empty bodies, so row taps and follow taps cause no action on
     * this screen.
     */
    override fun onItemClick(view: View?, position: Int) {}

    override fun onItemFollow(view: View?, position: Int) {

    }
}
