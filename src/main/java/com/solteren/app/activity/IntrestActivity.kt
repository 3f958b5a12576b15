/*
 * Loads the interest catalog from the server and shows it as toggleable tags. It pre-selects any
 * interests passed in the "userInterest" extra. Each model's isSelected flag in userIntrestList is
 * the only selection state: tag clicks write it and the Next button reads it. When the "from"
 * extra is "create_fragment" or "EditProfile", Next returns the selected models to the caller as
 * JSON. Otherwise Next needs at least three picks, saves their ids for the user id stored in
 * Prefs, and then opens a screen chosen by the server's redirect_screen code. The tags are built
 * only after the list response arrives.
 */
package com.solteren.app.activity

import android.app.Activity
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
import com.solteren.app.databinding.ActivityIntrestBinding
import com.solteren.app.models.IntrestModel
import com.solteren.app.models.UserInterest
import com.solteren.app.utility.SharedPrefClass
import com.solteren.app.utility.Utility
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IntrestActivity : AppCompatActivity(), UserIntrestAdaptor.ItemClickListener {
    var binding: ActivityIntrestBinding? = null
    /**
     * Kept in the same order as tagList and the TagView, so a tag position indexes straight into
     * this list.
     */
    private var userIntrestList = ArrayList<IntrestModel>()
    /**
     * One title per interest, with a null title stored as an empty string so positions stay
     * aligned with userIntrestList.
     */
    private val tagList = ArrayList<String>()
    /**
     * Empty when the "from" extra is absent, which sends Next down the server-save path.
     */
    private var selectFrom = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_intrest)

        if (intent != null && intent.getStringExtra("from") != null) {
            selectFrom = intent.getStringExtra("from")!!
        }

        binding!!.imgBack.setOnClickListener { onBackPressed() }

        getIntrestList()

        binding!!.tvNext.setOnClickListener {
            // Returning to the caller enforces no minimum, so with nothing picked the "data" extra
            // is the JSON of an empty list.
            if (selectFrom.isNotEmpty() && (selectFrom == "create_fragment" || selectFrom == "EditProfile")) {
                val list = ArrayList<IntrestModel>()
                for (data in userIntrestList) {
                    if (data.isSelected) {
                        list.add(data)
                    }
                }
                val intent = Intent()
                intent.putExtra("data", Gson().toJson(list))
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                // Joins the selected ids with commas, with no leading comma: picking ids a, b and
                // c in list order gives "a,b,c".
                var selectedCount = 0
                var interestItem = ""
                for (data in userIntrestList) {
                    if (data.isSelected) {
                        selectedCount++
                        if (interestItem.isNotEmpty()) {
                            interestItem = "$interestItem," + data.id
                        } else {
                            interestItem += data.id
                        }
                    }
                }
                // Fewer than three picks sends nothing to the server and only shows the best_3_exp
                // message.
                if(selectedCount >= 3){
                    Log.e("intrest_item",interestItem)
                    update_user_interest(interestItem)
                }else{
                    Utility.showCustomToast(
                        Toast(this@IntrestActivity),
                        getString(R.string.best_3_exp),
                        this@IntrestActivity,
                        true
                    )
                }
            }

        }
    }

    /**
     * Posts the comma-joined id string for the user id in Prefs, and shows the progress dialog
     * until either callback hides it.
     */
    private fun update_user_interest(userIntrest: String) {
        Utility.showProgressDialog(this)
        val client = ApiClient.getClient()
        val call = client!!.create(RetrofitApi::class.java).update_user_interest(Prefs.getString(SharedPrefClass._id,""),userIntrest)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Utility.hideProgressDialog(this@IntrestActivity)
                try {
                    // A non-2xx response has a null body(), so !! throws here and the catch below
                    // prints it and shows an error toast.
                    val data = response.body()!!.string()
                    val jsonObject = JSONObject(data)
                    if (jsonObject.getString("status") == "true") {
                        // A missing "redirect_screen" key makes getString throw, which lands in
                        // the catch toast; a non-empty value overwrites the stored preference.
                        val redirectScreen = jsonObject.getString("redirect_screen").toString()
                        if (redirectScreen.isNotEmpty()) {
                            Prefs.putString(SharedPrefClass.redirect_screen, redirectScreen)
                        }
                        // Navigation reads the stored preference, so an empty server value falls
                        // back to the code saved earlier. Codes 0 to 5 each start one activity,
                        // and any other code starts nothing. No branch finishes this activity, so
                        // it stays on the back stack, and code 4 opens a fresh copy of this screen
                        // without any extras.
                        if (Prefs.getString(SharedPrefClass.redirect_screen, "") == "0") {
                            val intent = Intent(this@IntrestActivity, MainActivity::class.java)
                            startActivity(intent)
                        }else if(Prefs.getString(SharedPrefClass.redirect_screen, "") == "1"){
                            val intent = Intent(this@IntrestActivity,ChooseUserNameActivity::class.java)
                            startActivity(intent)
                        }else if(Prefs.getString(SharedPrefClass.redirect_screen, "") == "2"){
                            val intent = Intent(this@IntrestActivity,DateOfBirthActivity::class.java)
                            startActivity(intent)
                        }else if(Prefs.getString(SharedPrefClass.redirect_screen, "") == "3"){
                            val intent = Intent(this@IntrestActivity,GuidlineActivity::class.java)
                            startActivity(intent)
                        }else if(Prefs.getString(SharedPrefClass.redirect_screen, "") == "4"){
                            val intent = Intent(this@IntrestActivity,IntrestActivity::class.java)
                            startActivity(intent)
                        }else if(Prefs.getString(SharedPrefClass.redirect_screen, "") == "5"){
                            val intent = Intent(this@IntrestActivity,AmbassadorsActivity::class.java)
                            startActivity(intent)
                        }
                    } else {
                        val message = jsonObject.getString("message")
                        Utility.showCustomToast(Toast(this@IntrestActivity), message, this@IntrestActivity, true)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Utility.showCustomToast(
                        Toast(this@IntrestActivity),
                        "Could not save interests. Please try again.",
                        this@IntrestActivity,
                        true
                    )
                }
            }

            // A transport failure is only logged, so the user sees the dialog close with no
            // message.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Utility.hideProgressDialog(this@IntrestActivity)
                Log.e("update_user error", "" + t.message)
            }
        })
    }

    /**
     * Fetches the catalog, merges in the caller's existing picks, then builds the tags through
     * recyclerInit.
     */
    private fun getIntrestList() {
        Utility.showProgressDialog(this)
        val client = ApiClient.getClient()
        val call = client!!.create(RetrofitApi::class.java).get_interest_list()
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Utility.hideProgressDialog(this@IntrestActivity)
                try {
                    val data = response.body()!!.string()
                    val jsonObject = JSONObject(data)
                    Log.e("get_interest_list res", "" + data)
                    if (jsonObject.getString("status") == "true") {
                        // Parses the "data" JSON array into IntrestModel objects with Gson; an
                        // element that does not match the model throws into the catch below.
                        val userInterest = Gson().fromJson(jsonObject.getJSONArray("data").toString(), Array<IntrestModel>::class.java)

                        val intrestList = userInterest.toList()

                        // Pre-select the interests the user already has
                        if (intent.hasExtra("userInterest")) {
                            // Matches UserInterest._id against IntrestModel.id by checking every
                            // pair. Ids that are not in the catalog are ignored, and a repeated id
                            // just sets the same flag again.
                            val selectInterest =
                                intent.getParcelableArrayListExtra<UserInterest>("userInterest")!!
                            for (data in selectInterest) {
                                for (list in intrestList) {
                                    if (data._id == list.id) {
                                        list.isSelected = true
                                    }
                                }
                            }
                        }
                        // Clears before adding, so the list holds only the latest response and
                        // keeps the indexes that the tags rely on.
                        userIntrestList.clear()
                        userIntrestList.addAll(intrestList)
                        Log.e("getIntrestList", "" + intrestList.size)
                        recyclerInit()
                    } else {
                        val message = jsonObject.getString("message")
                        Utility.showCustomToast(Toast(this@IntrestActivity), message, this@IntrestActivity, true)
                    }
                } catch (e: Exception) {
                    // Unlike the save path, a parse failure here only prints the stack trace and
                    // leaves the tag area empty.
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Utility.hideProgressDialog(this@IntrestActivity)
                Log.e("get_interest_list error", "" + t.message)
            }
        })
    }

    /**
     * Builds the tag titles from userIntrestList and registers both listeners. The load listener
     * is registered before addTags is called.
     */
    fun recyclerInit() {
        for (data in userIntrestList) {
            tagList.add(data.title ?: "")
        }
        binding?.tags?.setTagViewLoadListener(object : TagView.TagViewLoadListener {
            override fun onTagLoadComplete() {

            }

            override fun onTagAddListener(view: View, postion: Int?) {
                // Re-applies the pre-selected highlight as each tag is added; a null position
                // falls back to index 0.
                if (userIntrestList[postion ?: 0].isSelected) {
                    findViewById<TagView>(R.id.tags).setSelect(view, true)
                }
            }

        })
        binding?.tags?.addTags(tagList)
        binding?.tags?.setOnTagClickListener(object : TagView.OnTagClickListener {
            override fun onTagClick(v: View, position: Int) {
                // Flips the model flag and the tag highlight together, so the two never disagree.
                // This screen puts no cap on how many tags can be selected.
                if (userIntrestList[position].isSelected) {
                    userIntrestList[position].isSelected = false
                    findViewById<TagView>(R.id.tags).setSelect(v, false)
                } else {
                    userIntrestList[position].isSelected = true
                    findViewById<TagView>(R.id.tags).setSelect(v, true)
                }
            }
        })
    }

    override fun onItemClick(view: View?, position: Int) {

    }
}
