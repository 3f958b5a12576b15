/*
 * Loads the interest catalog from the server and shows it as tags, letting the user pick up to
 * three. The picks go into intrestSelectionList in tap order and never touch the models'
 * isSelected flags. The Done button returns that list as JSON in the "data" extra with RESULT_OK.
 * Done works at any time, even before the catalog arrives.
 */
package com.solteren.app.activity

import android.app.Activity
import android.content.Context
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
import com.solteren.app.R
import com.solteren.app.component.TagView
import com.solteren.app.databinding.ActivityIntrestSelectionTwoBinding
import com.solteren.app.models.IntrestModel
import com.solteren.app.utility.Utility
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IntrestSelectionActivityTwo : AppCompatActivity() {
    var binding : ActivityIntrestSelectionTwoBinding? = null
    lateinit var context : Context
    private var userIntrestList = ArrayList<IntrestModel>()
    /**
     * Holds references to objects taken from userIntrestList, in the order they were tapped;
     * contains and remove compare items through IntrestModel's equals.
     */
    private var intrestSelectionList = ArrayList<IntrestModel>()
    private val tagList = ArrayList<String>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_intrest_selection_two)

        context = this

        getIntrestList()

        binding!!.imgBack.setOnClickListener {
            onBackPressed()
        }

        // No minimum is checked, so Done with nothing picked returns the JSON of an empty list.
        binding!!.tvDone.setOnClickListener {
            val intent = Intent()
            intent.putExtra("data", Gson().toJson(intrestSelectionList))
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun getIntrestList(){
        Utility.showProgressDialog(this)
        val client = ApiClient.getClient()
        val call = client!!.create(RetrofitApi::class.java).get_interest_list()
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Utility.hideProgressDialog(this@IntrestSelectionActivityTwo)
                try {
                    val data = response.body()!!.string()
                    val jsonObject = JSONObject(data)
                    Log.e("get_interest_list res", "" + data)
                    if (jsonObject.getString("status") == "true") {

                        // Gson parses the "data" array; the resulting list order fixes the tag
                        // positions used by the click handler.
                        val userInterest = Gson().fromJson(jsonObject.getJSONArray("data").toString(), Array<IntrestModel>::class.java)

                        val intrestList = userInterest.toList()

                        userIntrestList.clear()
                        userIntrestList.addAll(intrestList)

                        initiTagView()
                        Log.e("getIntrestList",""+intrestList.size)
                    } else {
                        val message = jsonObject.getString("message")
                        Utility.showCustomToast(Toast(this@IntrestSelectionActivityTwo), message, this@IntrestSelectionActivityTwo, true)
                    }


                } catch (e: Exception) {
                    e.printStackTrace()
                    // Parse errors and a null body show this toast, while a transport failure in
                    // onFailure is only logged.
                    Utility.showCustomToast(Toast(this@IntrestSelectionActivityTwo), "Unable to load interests", this@IntrestSelectionActivityTwo, true)
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Utility.hideProgressDialog(this@IntrestSelectionActivityTwo)
                Log.e("get_interest_list error", "" + t.message)
            }
        })
    }

    /**
     * Adds one tag per interest, with a null title shown empty, and wires the click handler that
     * indexes userIntrestList by tag position.
     */
    private fun initiTagView() {
        for (data in userIntrestList) {
            tagList.add(data.title ?: "")
        }
        binding?.tags?.addTags(tagList)
        binding?.tags?.setOnTagClickListener(object : TagView.OnTagClickListener {
            override fun onTagClick(v: View, position: Int) {

                // Toggle selection, allowing at most three selected interests
                if (intrestSelectionList.contains(userIntrestList[position])) {
                    intrestSelectionList.remove(userIntrestList[position])
                    findViewById<TagView>(R.id.tags).setSelect(v, false)
                } else {
                    // With three already chosen, tapping a fourth unselected tag changes nothing
                    // and shows no message; one pick must be removed first.
                    if (intrestSelectionList.size < 3) {
                        intrestSelectionList.add(userIntrestList[position])
                        findViewById<TagView>(R.id.tags).setSelect(v, true)
                    }
                }

            }
        })
    }

}
