/*
 * Shows interests fetched from the server as tags and lets the user toggle them. Once three or
 * more are picked, it submits their ids and opens the next screen. getIntrestList parses the
 * response's "data" array into userIntrestList, then recyclerInit builds one tag per model. Each
 * tap flips isSelected on the model at the tapped position, so tag order must match list order.
 * The Next button joins the selected ids, and update_user_interest posts them with the stored user
 * id. It then routes by the redirect_screen code kept in Prefs.
 */
package com.solteren.app.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.app.curiosapp.retrofit.ApiClient
import com.app.curiosapp.retrofit.RetrofitApi
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.MainActivity
import com.solteren.app.R
import com.solteren.app.adaptor.UserIntrestAdaptor
import com.solteren.app.component.TagView
import com.solteren.app.databinding.ActivityUserIntrestTwoBinding
import com.solteren.app.models.IntrestModel
import com.solteren.app.utility.MixpanelAnalytic
import com.solteren.app.utility.SharedPrefClass
import com.solteren.app.utility.Utility
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class USerIntrestActivityTwo : AppCompatActivity(), UserIntrestAdaptor.ItemClickListener {
    /**
     * Assigned in onCreate and read with !! or ?. everywhere after that.
     */
    var binding: ActivityUserIntrestTwoBinding? = null
    /**
     * Models from the server; tag taps set their isSelected flags and the Next button reads them.
     */
    private var userIntrestList = ArrayList<IntrestModel>()
    /**
     * Tag labels in the same order as userIntrestList, so a tag's position indexes straight into
     * the model list.
     */
    private val tagList = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_intrest_two)
        MixpanelAnalytic.getInstance(this@USerIntrestActivityTwo)
            .trackEvent("register interest")
        binding!!.imgBack.setOnClickListener { onBackPressed() }
        // The call is asynchronous, so the list stays empty until the response arrives; pressing
        // Next before then counts zero selections.
        getIntrestList()

        binding!!.tvNext.setOnClickListener {
            // Builds a comma-separated id string while counting selections; e.g. selected ids 4, 9
            // and 12 give "4,9,12" with count 3.
            var intrest_item = ""
            var count: Int = 0
            for (i in 0 until userIntrestList.size) {
                if (userIntrestList.get(i).isSelected) {
                    count++
                    if (intrest_item.length > 0) {
                        intrest_item += ("," + userIntrestList.get(i).id)
                    } else {
                        intrest_item += userIntrestList.get(i).id
                    }
                }
            }

            // Fewer than three selections only shows the R.string.best_3_exp toast and sends
            // nothing to the server.
            if (count >= 3) {
                Log.e("intrest_item", intrest_item)
                update_user_interest(intrest_item)
            } else {
                Utility.showCustomToast(
                    Toast(this@USerIntrestActivityTwo),
                    this@USerIntrestActivityTwo.getString(R.string.best_3_exp),
                    this@USerIntrestActivityTwo,
                    true
                )
            }
        }
    }

    private fun update_user_interest(user_intrest: String) {
        Utility.showProgressDialog(this@USerIntrestActivityTwo)
        // The user id comes from Prefs under SharedPrefClass.get_id and is sent with the joined
        // interest ids.
        val call_interst = ApiClient.getClient()!!.create(RetrofitApi::class.java)
            .update_user_interest(
                Prefs.getString(
                    SharedPrefClass.get_id,
                    ""
                ), user_intrest
            )
        call_interst!!.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: retrofit2.Response<ResponseBody?>
            ) {
                // Hidden before parsing so the dialog closes on every response path, including the
                // exception path below.
                Utility.hideProgressDialog(this@USerIntrestActivityTwo)
                try {
                    // A null body or non-JSON text throws here. The catch below prints it and shows
                    // a toast.
                    val jsonObject_interest = JSONObject(response.body()!!.string())
                    // The status field is compared as the string "true", not as a JSON boolean.
                    if (jsonObject_interest.getString("status") == "true") {
                        val redirect_screen = jsonObject_interest.getString("redirect_screen")
                        // Only a non-empty code overwrites the stored one; an empty code leaves
                        // the earlier stored value to drive the routing below.
                        if (redirect_screen.length > 0) {
                            Prefs.putString(
                                SharedPrefClass.redirect_screen,
                                redirect_screen
                            )
                        }
                        // Routes by the stored code: "0" main, "1" user name, "2" date of birth,
                        // "3" guidelines, "4" this activity again, "5" ambassadors. Any other code
                        // starts nothing, and in no case is this activity finished.
                        if (Prefs.getString(SharedPrefClass.redirect_screen, "") == "0") {
                            val intent = Intent(this@USerIntrestActivityTwo, MainActivity::class.java)
                            startActivity(intent)
                        } else if (Prefs.getString(SharedPrefClass.redirect_screen, "") == "1") {
                            val intent = Intent(
                                this@USerIntrestActivityTwo,
                                ChooseUserNameActivity::class.java
                            )
                            startActivity(intent)
                        } else if (Prefs.getString(
                                SharedPrefClass.redirect_screen,
                                ""
                            ) == "2"
                        ) {
                            val intent = Intent(
                                this@USerIntrestActivityTwo,
                                DateOfBirthActivity::class.java
                            )
                            startActivity(intent)
                        } else if (Prefs.getString(
                                SharedPrefClass.redirect_screen,
                                ""
                            ) == "3"
                        ) {
                            val intent = Intent(this@USerIntrestActivityTwo, GuidlineActivity::class.java)
                            startActivity(intent)
                        } else if (Prefs.getString(
                                SharedPrefClass.redirect_screen,
                                ""
                            ) == "4"
                        ) {
                            val intent = Intent(
                                this@USerIntrestActivityTwo,
                                USerIntrestActivityTwo::class.java
                            )
                            startActivity(intent)
                        } else if (Prefs.getString(
                                SharedPrefClass.redirect_screen,
                                ""
                            ) == "5"
                        ) {
                            val intent = Intent(this@USerIntrestActivityTwo, AmbassadorsActivity::class.java)
                            startActivity(intent)
                        }
                    } else {

                        // When status is not "true", the server's own message text is shown to the
                        // user.
                        Utility.showCustomToast(
                            Toast(this@USerIntrestActivityTwo),
                            jsonObject_interest.getString("message"),
                            this@USerIntrestActivityTwo,
                            true
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Utility.showCustomToast(
                        Toast(this@USerIntrestActivityTwo),
                        "Could not save your interests. Please try again.",
                        this@USerIntrestActivityTwo,
                        true
                    )
                }
            }

            // A network failure only logs; the user sees no message, just the dialog closing.
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                Utility.hideProgressDialog(this@USerIntrestActivityTwo)
                Log.e("update_user error", "" + t.message)
            }
        })
    }

    /**
     * Left empty; tag selection is handled by the TagView listener set in recyclerInit.
     */
    override fun onItemClick(view: View?, position: Int) {
    }


    private fun getIntrestList() {
        // Unlike the update call, this fetch shows no progress dialog.
        val call_interst = ApiClient.getClient()!!.create(RetrofitApi::class.java).get_interest_list()
        call_interst!!.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                try {
                    val jsonObject_interest = JSONObject(response.body()!!.string())
                    if (jsonObject_interest.getString("status") == "true") {
                        val array = jsonObject_interest.getJSONArray("data")

                        val intrestData = Gson().fromJson(
                            array.toString(),
                            Array<IntrestModel>::class.java
                        )
                            .toList()
                        // Clearing first replaces any earlier contents instead of adding to them.
                        userIntrestList.clear()
                        userIntrestList.addAll(intrestData)
                        Log.e("getIntrestList", intrestData.size.toString() + "")
                        recyclerInit()
                    } else {
                        Utility.showCustomToast(
                            Toast(this@USerIntrestActivityTwo),
                            jsonObject_interest.getString("message"),
                            this@USerIntrestActivityTwo,
                            true
                        )
                    }
                } catch (e: Exception) {
                    // Parse errors are only printed, so no tags are drawn and Next will always
                    // report too few selections.
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                Log.e("get_interest_list error", "" + t.message)
            }
        })
    }

    /**
     * Runs after userIntrestList is filled; a null title becomes an empty label so tag positions
     * stay aligned with the models.
     */
    fun recyclerInit() {
        for (i in 0 until userIntrestList.size) {
            tagList.add(userIntrestList.get(i).title ?: "")
        }
        binding?.tags?.addTags(tagList)
        binding?.tags?.setOnTagClickListener(object : TagView.OnTagClickListener {
            override fun onTagClick(view: View, position: Int) {
                // Toggles both the model flag and the tag's look; e.g. tapping position 2 twice
                // leaves model 2 unselected.
                if (userIntrestList.get(position).isSelected) {
                    userIntrestList.get(position).isSelected = false
                    this@USerIntrestActivityTwo.findViewById<TagView>(R.id.tags)
                        .setSelect(view, false)

                } else {
                    userIntrestList.get(position).isSelected = true
                    this@USerIntrestActivityTwo.findViewById<TagView>(R.id.tags)
                        .setSelect(view, true)
                }
            }
        })
    }

}
