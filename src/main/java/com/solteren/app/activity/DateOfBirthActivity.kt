/*
 * Registration step that collects a date of birth, sends it to the server and then opens whichever
 * screen the server names next. onCreate sets the picker's starting date. Tapping the date row
 * opens a DatePickerDialog whose callback fills the three text views and, through populateSetDate,
 * builds the dateOfBirth string. Tapping next posts that string with the stored user id. The
 * response's redirect_screen value is saved in Prefs and selects the activity to start.
 */
package com.solteren.app.activity

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.app.curiosapp.retrofit.ApiClient
import com.app.curiosapp.retrofit.RetrofitApi
import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.MainActivity
import com.solteren.app.R
import com.solteren.app.databinding.ActivityDateOfBirthBinding
import com.solteren.app.utility.MixpanelAnalytic
import com.solteren.app.utility.SharedPrefClass
import com.solteren.app.utility.Utility
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.util.Calendar

class DateOfBirthActivity : AppCompatActivity() {
    /**
     * Starting date for the picker, with month using Calendar's zero-based numbering. Each pick
     * overwrites these, so reopening the dialog starts at the last chosen date.
     */
    var day = 0
    var month = 0
    var year = 0
    var dpd: DatePickerDialog? = null
    var binding: ActivityDateOfBirthBinding? = null
    lateinit var context: Context
    private val c = Calendar.getInstance()
    var dateOfBirth=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_date_of_birth)
        val mixpanelAnalytic = MixpanelAnalytic.getInstance(this)
        mixpanelAnalytic.trackEvent("register date of birth")
        context = this@DateOfBirthActivity
        binding!!.lldateOfBirth.setOnClickListener {
            dateSelction()
        }
        binding!!.imgBack.setOnClickListener {
            onBackPressed()
        }
        binding!!.tvNext.setOnClickListener {

            updateDateOfBirth(dateOfBirth)

        }

        // picker starts at the date 19 years ago
        c.add(Calendar.YEAR, -19)
        year = c[Calendar.YEAR]
        month = c[Calendar.MONTH]
        day = c[Calendar.DAY_OF_MONTH]


    }

    private fun dateSelction() {

        // Ignores the tap while a dialog from an earlier tap is still showing, so repeated taps
        // never stack pickers.
        if (dpd != null && dpd!!.isShowing) return

        val minAdultAge: Calendar = Calendar.getInstance()
        minAdultAge.add(Calendar.YEAR, -19)
        // latest selectable date is 19 years ago plus 11 months
        minAdultAge.add(Calendar.MONTH, +11)

        val datePickerDialog = DatePickerDialog(
            this,
            { _, year, monthOfYear, dayOfMonth ->
                this@DateOfBirthActivity.year = year
                month = monthOfYear
                this@DateOfBirthActivity.day = dayOfMonth
                var days = ""

                // Zero-pads the day to two digits: 7 becomes "07", while 21 stays "21".
                days += if ((dayOfMonth.toString() + "").length == 1) {
                    "0$dayOfMonth"
                } else {
                    dayOfMonth.toString() + ""
                }
                var months = ""
                // monthOfYear is zero-based, so one is added before padding: March arrives as 2
                // and is shown as "03".
                months += if ((monthOfYear + 1).toString().length == 1) {
                    "0" + (monthOfYear + 1)
                } else {
                    "" + (monthOfYear+1)
                }
                binding!!.tvDate.text = days
                binding!!.tvMonths.text=months
                binding!!.tvYears.text=year.toString()
                // Receives the one-based month, matching the conversion above.
                populateSetDate(year, monthOfYear + 1, dayOfMonth)


            }, year, month, day
        )
        dpd = datePickerDialog

        // Caps the picker at the minAdultAge date, so no later date can be chosen.
        datePickerDialog.datePicker?.maxDate = minAdultAge.timeInMillis
        dpd?.show()
    }

    /**
     * Sends the user id from Prefs (empty string if none) with the given date string; both
     * callbacks hide the progress dialog.
     */
    fun updateDateOfBirth(dateOfBirth:String) {
         Log.e("dateOfBirth",dateOfBirth)
        Utility.showProgressDialog(this@DateOfBirthActivity)
        val retrofit: Retrofit = ApiClient.getClient()!!
        val apiInterface: RetrofitApi = retrofit.create(RetrofitApi::class.java)
        val call: Call<ResponseBody> = apiInterface.update_user_dob(
            Prefs.getString(
                SharedPrefClass._id,
                ""
            ), dateOfBirth
        )!!
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                Utility.hideProgressDialog(this@DateOfBirthActivity)
                try {
                    // Retrofit gives a null body for non-2xx responses, so this throws. The catch
                    // below shows a generic message.
                    val res = response.body()!!.string()
                    val jsonObject = JSONObject(res)
                    Log.e("updateDateOfBirth res",""+res)
                    // status is compared as a string. getString throws when a key is absent, and
                    // that exception reaches the catch below, which shows the generic message.
                    if (jsonObject.getString("status") == "true") {
                        val redirectScreen=jsonObject.getString("redirect_screen").toString()
                        // An empty redirect_screen leaves the earlier saved value in Prefs, and
                        // the stored value, not the response, picks the next screen.
                        if (redirectScreen.length>0){
                            Prefs.putString(SharedPrefClass.redirect_screen,redirectScreen)
                        }
                        // Values "0" through "5" each start one activity, with "2" reopening this
                        // same activity; any other value starts nothing.
                        if (Prefs.getString(SharedPrefClass.redirect_screen,"")=="0"){
                            var intent=Intent(this@DateOfBirthActivity,MainActivity::class.java)
                            startActivity(intent)
                        }else if (Prefs.getString(SharedPrefClass.redirect_screen,"")=="1"){
                            var intent=Intent(this@DateOfBirthActivity,ChooseUserNameActivity::class.java)
                            startActivity(intent)
                        }else if (Prefs.getString(SharedPrefClass.redirect_screen,"")=="2"){
                            var intent=Intent(this@DateOfBirthActivity,DateOfBirthActivity::class.java)
                            startActivity(intent)
                        }else if (Prefs.getString(SharedPrefClass.redirect_screen,"")=="3"){
                            var intent=Intent(this@DateOfBirthActivity,GuidlineActivity::class.java)
                            startActivity(intent)
                        }else if (Prefs.getString(SharedPrefClass.redirect_screen,"")=="4"){
                            var intent=Intent(this@DateOfBirthActivity,USerIntrestActivityTwo::class.java)
                            startActivity(intent)
                        }else if (Prefs.getString(SharedPrefClass.redirect_screen,"")=="5"){
                            var intent=Intent(this@DateOfBirthActivity,AmbassadorsActivity::class.java)
                            startActivity(intent)
                        }

                    } else {
                        val msg=jsonObject.getString("message")
                        Utility.showCustomToast(Toast(context), msg, this@DateOfBirthActivity, true)

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Utility.showCustomToast(Toast(context), "Something went wrong. Please try again.", this@DateOfBirthActivity, true)
                }
            }

            // A network failure only hides the dialog and logs the message; no toast is shown
            // here.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Utility.hideProgressDialog(this@DateOfBirthActivity)
                Log.e("updateDateOfBirth error",""+t.message)
            }
        })

    }

    /**
     * Builds the string sent to the server as month/day/year, with a two-digit month and day and a
     * trailing space. Month must already be one-based, so (Y, 3, 7) gives "03/07/Y ".
     */
    fun populateSetDate(year: Int, month: Int, day: Int) {
        var month = month.toString()+""
        month =if (month.length==1) "0$month" else month
        var day=day.toString()+""
        day=if (day.length==1) "0$day" else day
        dateOfBirth="" + month + "/" + day + "/" + year+" "

    }
}
