/*
 * Shows a three-column grid of suggested users fetched from the server for the signed-in user;
 * tapping one opens that user's profile through MainActivity. onViewCreated attaches an adapter
 * over userList, then starts the request. A successful response refills userList and builds the
 * adapter again. binding is nulled in onDestroyView, so the network callbacks check isAdded and
 * binding before touching views. The progress dialog shown when the request starts is hidden on a
 * handled response, on failure, or when the view is destroyed.
 */
package com.solteren.app.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.curiosapp.retrofit.ApiClient
import com.app.curiosapp.retrofit.RetrofitApi
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.MainActivity
import com.solteren.app.R
import com.solteren.app.adaptor.AmbassadorsAdaptor
import com.solteren.app.adaptor.SearchAdapter
import com.solteren.app.databinding.FragmentSearchBinding
import com.solteren.app.models.AmbasadorsModel
import com.solteren.app.utility.SharedPrefClass
import com.solteren.app.utility.Utility
import com.solteren.app.utility.WrapContentGridLayoutManager
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every !! below relies on that window.
     */
    var binding: FragmentSearchBinding? = null
    lateinit var searchAdapter: SearchAdapter
    private var searchList = ArrayList<String>()
    /**
     * The adapter is given this same list, and responses clear and refill it in place rather than
     * replacing it.
     */
    private var userList = ArrayList<AmbasadorsModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_search,
            container,
            false
        )

        return binding!!.root
    }

    override fun onDestroyView() {
        // Hides the dialog here because a response that arrives after the view is gone skips its
        // own hide call.
        Utility.hideProgressDialog(requireActivity())
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        searchRecyclerLoad()
        binding!!.llsearch.setOnClickListener {
            (requireActivity() as MainActivity).goToSearchUserListFragment()

        }
        getSuggesteFriend()

    }


    private fun searchRecyclerLoad() {
        // Vertical grid of 3 columns.
        binding!!.searchRecyclerview.layoutManager = WrapContentGridLayoutManager(
            requireContext(),
            3,
            GridLayoutManager.VERTICAL,
            false
        )
        // Leaves scrolling to the enclosing scroll container so the grid scrolls with the page.
        binding!!.searchRecyclerview.setNestedScrollingEnabled(false)

        searchAdapter = SearchAdapter(requireContext(), userList, object :
            SearchAdapter.ItemClickListener {
            override fun onItemClick(position: Int) {
                (requireActivity() as MainActivity).goToOtherUserProfileFragment(
                    userList[position].id ?: "",
                    MainActivity.COMING_FROM_SEARCH
                )

            }
        })
        binding!!.searchRecyclerview.adapter = searchAdapter

    }


    private fun recyclerviewLoad() {
        var layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        binding!!.searchRecyclerview.layoutManager = layoutManager
        binding!!.searchRecyclerview.setHasFixedSize(true);
        // Overrides the linear manager set just above, so the list ends up as a 2-column grid.
        binding!!.searchRecyclerview.layoutManager =
            GridLayoutManager(requireActivity(), 2)
        var adaptor = AmbassadorsAdaptor(requireContext(), userList as ArrayList<AmbasadorsModel>)
        binding!!.searchRecyclerview.adapter = adaptor


    }

    private fun getSuggesteFriend() {
        Utility.showProgressDialog(requireActivity())
        // Assumes ApiClient.client has been created; otherwise !! throws here.
        val retrofit = ApiClient.client!!
        val apiInterface = retrofit.create(RetrofitApi::class.java)

        val call = apiInterface.get_suggested_friends(
            Prefs.getString(SharedPrefClass.get_id(), "")
        )
        call!!.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                // isAdded is checked first because requireActivity() throws once the fragment is
                // detached. A late response is then dropped; onDestroyView hides the progress dialog.
                if (isAdded && binding != null && requireActivity() != null && requireContext() != null) {
                    try {
                        // A null body throws here, which is caught below, and the progress dialog
                        // is still hidden.
                        val jsonObject1 = JSONObject(response.body()!!.string())
                        // The server's status field is compared as the string "true".
                        if (jsonObject1.getString("status") == "true") {

                            val gson = Gson()
                            val userModel = gson.fromJson(
                                jsonObject1.getJSONArray("data").toString(),
                                Array<AmbasadorsModel>::class.java
                            ).toList()

                            userList?.clear()
                            userList?.addAll(userModel)
                            // Builds a new adapter over the refilled list instead of notifying the
                            // existing one.
                            searchRecyclerLoad()
                        } else {
                            val message = jsonObject1.getString("message")
                            Utility.showCustomToast(
                                Toast(context),
                                message,
                                requireActivity(),
                                true
                            )
                            // The same server message is also passed on to the blocked-user check.
                            Utility.checkBlockUser(requireActivity(), message)
                        }
                    } catch (e: Exception) {
                        // JSON errors, missing keys and a null body all end here; the error is
                        // only printed.
                        e.printStackTrace()
                    }
                    // Placed after try/catch so the dialog closes whether parsing succeeded or
                    // failed.
                    Utility.hideProgressDialog(requireActivity())
                }

            }


            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                // No binding check is needed here because this branch touches only the activity.
                if (isAdded && requireActivity() != null && requireContext() != null) {
                    Utility.hideProgressDialog(requireActivity())
                }
                Log.e("get_suggested error", "" + t.message)

            }
        })
    }


}
