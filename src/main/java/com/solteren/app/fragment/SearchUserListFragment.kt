/*
 * Shows a list of other users that can be searched by keyword and narrowed by tapping interest
 * tags, and pages through the full list as it scrolls. onViewCreated wires the search box, clear
 * and back buttons, then fetches the interest tags and the first page of users and sets up the
 * list with its pagination listener. Keyword searches go through searchUserList and replace the
 * adapter's contents in one request. The unfiltered list goes through get_all_users and appends
 * one page at a time. These paths share page, isLoading, pagelimit and the selected interests,
 * which every request turns into interest_ids.
 */
package com.solteren.app.fragment

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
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
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.MainActivity
import com.solteren.app.R
import com.solteren.app.adaptor.SearchUserAdapter
import com.solteren.app.databinding.ActivitySearchBinding
import com.solteren.app.models.FollowerModel
import com.solteren.app.models.IntrestModel
import com.solteren.app.models.SearchUserModel
import com.solteren.app.models.userData
import com.solteren.app.utility.MixpanelAnalytic
import com.solteren.app.utility.PaginationScrollListener
import com.solteren.app.utility.SharedPrefClass
import com.solteren.app.utility.Utility
import com.solteren.app.utility.WrapContentLinearLayoutManager

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class SearchUserListFragment : Fragment(), SearchUserAdapter.ItemClickListener {

    /**
     * Returns a new fragment with no arguments; all state starts from the field defaults below.
     */
    companion object{
        fun getInstance():SearchUserListFragment{
            return SearchUserListFragment()
        }
    }


    /**
     * Set in onCreateView; the listeners below use !! and so expect the view to still exist when
     * they run.
     */
    var binding: ActivitySearchBinding? = null
    private var messageList: ArrayList<FollowerModel> = ArrayList()
    lateinit var adaptor: SearchUserAdapter
    /**
     * True while a delayed search is pending, so further edits in the same second do not schedule
     * a second one.
     */
    var isTyping:Boolean=false
    /**
     * Set by loadMoreItems and cleared by get_all_users on success or through pageFailed; the
     * scroll listener reads it to avoid overlapping page requests.
     */
    var isLoading: Boolean = false
    /**
     * Taken from paging.limit of the last successful full-list response; loadMoreItems only moves
     * to the next page while this is at least page.
     */
    var pagelimit:Int = 1
    private var userIntrestList = ArrayList<IntrestModel>()
    private var intrestSelectionList = ArrayList<IntrestModel>()
    /**
     * Rebuilt from intrestSelectionList before each request as comma-joined ids, for example ids 4
     * and 9 give "4,9" and no selection gives an empty string.
     */
    var interest_ids:String=""
    var isLastPage: Boolean = false
    /**
     * The 1-based page of the full list, sent to the server as a string; callers reset it to 1
     * together with adaptor.clearData for a fresh list.
     */
    var page:Int = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
         binding=DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.activity_search, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.etSearch.addTextChangedListener(object:TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // INVISIBLE rather than GONE keeps the cancel icon's space, so the field does not
                // shift as it empties.
                if(binding!!.etSearch.length() > 0)
                {
                    binding!!.imgCancel.visibility=View.VISIBLE
                }
                else
                {
                    binding!!.imgCancel.visibility=View.INVISIBLE
                }

                // Debounce: run the search once, one second after typing starts
                if (!isTyping) {
                    isTyping = true
                    // The handler runs on the main looper, so the runnable and the list updates it
                    // triggers stay on the UI thread; an edit at 0.4s does not reschedule, and the
                    // single run happens one second after the first edit.
                    val handler  = Handler(requireActivity().mainLooper)
                    handler.postDelayed(Runnable {
                        isTyping = false
                        // The fragment may have been removed during the delay, and requireActivity
                        // and adaptor would then fail.
                        if (!isAdded) return@Runnable
                        if(s.isNotEmpty())
                        {
                            searchUserList(s.toString())
                        }else{
                            // An empty box switches back to the paged full list, starting again at
                            // page 1.
                            adaptor.clearData()
                            page=1
                            get_all_users()
                        }
                    }, 1000)
                }


            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}



        })

        binding!!.imgCancel.setOnClickListener {
            // Emptying the text fires the watcher above, which after its delay reloads the full
            // list.
            binding!!.etSearch.setText("")
        }

        binding!!.tvClear.setOnClickListener {
            // Drops every selected interest and removes the tag views; updateUi then rebuilds the
            // tags unselected.
            interest_ids = ""
            intrestSelectionList = ArrayList()
            binding!!.vContainer.removeAllViews()
            updateUi()
            // Reloads in whichever mode the search box is in, keyword search or the paged full
            // list.
            if (binding?.etSearch?.text.toString().trim().isNotEmpty()) {
                searchUserList(binding?.etSearch?.text.toString())
            } else {
                adaptor.clearData()
                page = 1
                get_all_users()
            }
        }

        binding!!.imgBack.setOnClickListener {
            onBackPress()
        }

        // get_all_users' callback uses adaptor, which is only set in loadRecyclerView; Retrofit's
        // enqueue on Android delivers on the main thread, so the response cannot arrive before
        // this method returns.
        getIntrestList()
        get_all_users()
        loadRecyclerView()

        MixpanelAnalytic.getInstance(requireActivity())?.trackEvent("user is on search user")
    }

    /**
     * Opens the tapped user's profile, telling MainActivity the request came from this search
     * list.
     */
    override fun onItemClick(view: View?, position: Int) {
        (requireActivity() as MainActivity).goToOtherUserProfileFragment(adaptor?.getItem(position)?._id, MainActivity.COMING_FROM_SEARCH_LIST)
    }

    override fun onItemFollow(view: View?, position: Int) {
    }


    /**
     * Searches by keyword plus the selected interests and replaces the whole list with the result;
     * it neither pages nor touches page or isLoading.
     */
    private fun searchUserList(keyword:String){
        interest_ids = ""
        intrestSelectionList.forEach {
            if ((interest_ids.isNotEmpty())) {
                interest_ids += "," + it.id
            } else {
                interest_ids += it.id
            }
        }

        val retrofit: Retrofit = ApiClient.getClient()!!
        val retrofitInterface: RetrofitApi = retrofit.create(RetrofitApi::class.java)
        val call: Call<ResponseBody> = retrofitInterface.user_search(
            Prefs.getString(SharedPrefClass.get_id(), ""),
            keyword,
            interest_ids
        )
        call!!.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // The response can arrive after the fragment is gone; without this check
                // requireActivity would throw.
                if (!isAdded || requireActivity() == null || requireContext() == null) {
                    return
                }
                Utility.hideProgressDialog(requireActivity())
                try {
                    val responseString = response.body()!!.string()
                    val jsonObject = JSONObject(responseString)
                    if (jsonObject.getString("status") == "true") {

                        val userList = ArrayList<userData>()
                        val size = jsonObject.getJSONArray("data").length()
                        for (i in 0..size - 1) {
                            (jsonObject.getJSONArray("data").get(i) as JSONObject).apply {
                                // Any value other than the string "false" counts as following (1).
                                val is_following = if (getString("is_following") == "false") 0 else 1
                                val _id = getString("_id")
                                val profile_url = getString("profile_url")
                                val fullname = getString("fullname")
                                val username = getString("username")
                                userList.add(userData(_id, profile_url, is_following, fullname, "", username))
                            }
                        }
                        // Unlike the paged path, this replaces the adapter's contents rather than
                        // appending.
                        adaptor.updateList(userList)
                    } else {
                        // A status other than "true" shows the server's message and lets
                        // checkBlockUser react to it.
                        val message = jsonObject.getString("message")

                        Utility.showCustomToast(Toast(requireActivity()),message,requireActivity(),true)
                        Utility.checkBlockUser(requireActivity(), message)
                    }
                } catch (e: Exception) {
                    // Missing keys or a null body land here; the list keeps its previous contents.
                    e.printStackTrace()

                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (!isAdded || requireActivity() == null || requireContext() == null) {
                    return
                }
                Utility.hideProgressDialog(requireActivity())
            }
        })

    }


    /**
     * Requests the current page of all users, filtered by the selected interests, shows a progress
     * dialog and appends the result to the adapter.
     */
    fun get_all_users(){
        Utility.showProgressDialog(requireActivity())
        interest_ids = ""
        intrestSelectionList.forEach {
            if ((interest_ids.isNotEmpty())) {
                interest_ids += "," + it.id
            } else {
                interest_ids += it.id
            }
        }
        val retrofit: Retrofit = ApiClient.getClient()!!
        val retrofitInterface: RetrofitApi = retrofit.create(RetrofitApi::class.java)
        val call: Call<ResponseBody> = retrofitInterface.get_all_users(Prefs.getString(SharedPrefClass.get_id(),""),""+page,interest_ids)
        // Captured so pageFailed steps back only if page has not moved since. If page 3 fails,
        // page returns to 2 and the next scroll asks for 3 again; if a reset set page to 1
        // meanwhile, it is left alone.
        val requestedPage = page
        // A failed page clears isLoading and steps page back, so the next scroll asks for it again.
        fun pageFailed() {
            isLoading = false
            if (page == requestedPage && page > 1) page -= 1
        }
        call!!.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (!isAdded || requireActivity() == null || requireContext() == null) {
                    return
                }
                Utility.hideProgressDialog(requireActivity())
                try {
                    val responseString = response.body()!!.string()
                    val jsonObject = JSONObject(responseString)
                    if (jsonObject.getString("status") == "true") {
                        val searchModel = Gson().fromJson(jsonObject.toString(),SearchUserModel::class.java)

                        // The paging value is read as text and parsed again; a limit that is not
                        // an Int throws ClassCastException, which the catch below turns into
                        // pageFailed without updating the list.
                        pagelimit = JSONObject(jsonObject.getString("paging")).get("limit") as Int
                        adaptor.updateListAll(searchModel.data)
                        // A successful page clears isLoading, which lets the scroll listener
                        // ask for the next page.
                        isLoading=false
                    } else {
                        pageFailed()

                        val message = jsonObject.getString("message")

                        Utility.showCustomToast(Toast(requireActivity()),message,requireActivity(),true)
                        Utility.checkBlockUser(requireActivity(), message)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    pageFailed()

                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (!isAdded || requireActivity() == null || requireContext() == null) {
                    return
                }
                Utility.hideProgressDialog(requireActivity())
                pageFailed()
            }
        })

    }


    /**
     * Fetches the interest tags, replaces userIntrestList with them and redraws the tags; failures
     * are only logged, leaving no tags to filter by.
     */
    private fun getIntrestList() {
        val retrofit: Retrofit = ApiClient.getClient()!!
        val retrofitInterface: RetrofitApi = retrofit.create(RetrofitApi::class.java)
        val call: Call<ResponseBody> = retrofitInterface.get_interest_list()
        call!!.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (!isAdded || requireActivity() == null || requireContext() == null) return
                try {
                    val responseString = response.body()!!.string()
                    val jsonObject = JSONObject(responseString)
                    if (jsonObject.getString("status") == "true") {
                        val mold = Gson().fromJson(
                            jsonObject.getJSONArray("data").toString(),
                            Array<IntrestModel>::class.java
                        ).toList()
                        userIntrestList.clear()
                        userIntrestList.addAll(mold)
                        Log.e("getIntrestList",""+mold.size)
                        updateUi()

                    } else {
                        val message = jsonObject.getString("message")
                        Utility.showCustomToast(Toast(requireActivity()),message,requireActivity(),true)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e("get_interest_list error", "" + t.message)
            }
        })
    }

    /**
     * Draws one tag per interest in userIntrestList order, so a tag's position indexes that list
     * directly; a null title shows as an empty tag.
     */
    private fun updateUi() {
        val demoTags = ArrayList<String>()
        for (i in userIntrestList.indices) {
            demoTags.add(userIntrestList[i].title ?: "")
        }
        binding?.vContainer?.setTagLayout(R.layout.item_tag_3)
        binding?.vContainer?.addTags(demoTags)
        binding?.vContainer?.setOnTagClickListener { v, position ->
            // Toggle the tapped interest, then reload the list with the new filter
            if (intrestSelectionList.contains(userIntrestList[position])) {
                intrestSelectionList.remove(userIntrestList[position])
                binding?.vContainer?.setSelect(v, false)
            } else {
                intrestSelectionList.add(userIntrestList[position])
                binding?.vContainer?.setSelect(v, true)
            }

            // A changed filter restarts the full list at page 1, or reruns the keyword search if
            // the box has text.
            if (binding?.etSearch?.text?.toString()?.trim()?.isEmpty() == true) {
                adaptor.clearData()
                page = 1
                get_all_users()
            } else {
                searchUserList(binding?.etSearch?.text?.toString()?.trim().toString())
            }
        }
    }


    /**
     * Collects the messageList entries whose username contains text into a local list; a null text
     * or username makes !! throw.
     */
    fun filter(text: String?) {
        val templist: ArrayList<FollowerModel> = ArrayList<FollowerModel>()
        for (d in messageList) {

            if (d.username!!.contains(text!!))
            {
                templist.add(d)
            }

        }

    }


    private fun loadRecyclerView() {

        val mLayoutManager = WrapContentLinearLayoutManager(
            requireActivity(),
            LinearLayoutManager.VERTICAL,
            false
        )
        binding!!.recyclerView.layoutManager = mLayoutManager
        // Turning off nested scrolling lets the list scroll smoothly inside its parent layout.
        binding!!.recyclerView.isNestedScrollingEnabled = false
        adaptor = SearchUserAdapter(requireActivity())
        adaptor.setClickListener(this)
        binding!!.recyclerView.adapter = adaptor

        binding!!.recyclerView.addOnScrollListener(object : PaginationScrollListener(mLayoutManager) {
            override fun loadMoreItems() {
                isLoading = true
                // With pagelimit 5, page 5 still passes and asks for page 6; once page is 6 the
                // condition fails and no request is made.
                if (pagelimit >=page )
                {
                    // Only page the full list; search results are not paged
                    if(binding!!.etSearch.text.length==0)
                    {
                        page+=1
                        Log.e("pageNumber",""+page)
                        get_all_users()
                    }
                }
            }

            // The pagination listener calls these two methods to decide whether to call
            // loadMoreItems.
            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun isLoading(): Boolean {
                return isLoading
            }
        })
    }

    /**
     * Back goes to the search screen through MainActivity rather than popping the fragment back
     * stack.
     */
    fun onBackPress(){
        (requireActivity() as MainActivity).goToSearchFragment()
    }

}
