package com.solteren.app.utility

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.CalendarContract
import android.provider.Settings
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.firebase.database.DataSnapshot
import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.models.RoomMessage
import com.solteren.app.models.RoomType
import com.solteren.app.models.Upcomming
import com.solteren.app.models.UserRecordRoom
import java.io.File
import java.lang.ref.WeakReference
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.WeakHashMap

/**
 * Helpers shared by the screens: toasts, the progress dialog, dates and times, sharing, device
 * facts, and the state the home feed and the players leave for the other screens.
 */
object Utility {

    /** Dashboard flags (HomeFragment), read by the live room and the start-room screen. */
    @get:JvmName("canRecordValue")
    var canRecord: Boolean = false
    var canDisplayRecord: Boolean = false
    var canSelectCohost: Boolean = false

    /** The room kinds the dashboard allows this user to create. */
    var roomType: RoomType? = null

    /** MainActivity asks for an in-app update once per process. */
    var isAskForUpdateApp: Boolean = true

    private var isUserInLiveRoom = false
    private var isUserPlayingPodcast = false
    private var isUserPlayingRecordRoom = false

    /** Format of the human-readable chat times; the chat adapters parse this same pattern. */
    private const val CHAT_DATE_TIME_PATTERN = "dd/MM/yy, hh:mm a"

    /** Server timestamps (UTC), with and without milliseconds. */
    private val SERVER_DATE_PATTERNS = arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'")

    private const val DISPLAY_DATE_PATTERN = "MMM dd, yyyy hh:mm a"

    private const val PERMISSION_REQUEST_CODE = 1001

    private val progressDialogs = WeakHashMap<Activity, WeakReference<Dialog>>()

    fun getCanRecord(): Boolean = canRecord

    // ---------------------------------------------------------------------------------------
    // Toast and progress dialog

    /**
     * Shows [message] in [toast] as a short toast drawn in code: red for an error, green
     * otherwise. Runs on the main thread whatever thread calls it.
     */
    fun showCustomToast(toast: Toast?, message: String?, activity: Context?, isError: Boolean) {
        if (toast == null || activity == null) return
        runOnMain {
            val text = message ?: ""
            val dp = activity.resources.displayMetrics.density
            val view = TextView(activity).apply {
                this.text = text
                setTextColor(Color.WHITE)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                gravity = Gravity.CENTER
                setPadding((16 * dp).toInt(), (10 * dp).toInt(), (16 * dp).toInt(), (10 * dp).toInt())
                background = GradientDrawable().apply {
                    cornerRadius = 8 * dp
                    setColor(if (isError) Color.parseColor("#D32F2F") else Color.parseColor("#388E3C"))
                }
            }
            try {
                toast.setText(text)
            } catch (e: RuntimeException) {
                // the custom view below carries the text
            }
            @Suppress("DEPRECATION")
            toast.view = view
            toast.duration = Toast.LENGTH_SHORT
            toast.show()
        }
    }

    /**
     * Shows the activity's progress dialog (a spinner that cannot be cancelled). An activity has
     * at most one; a second call while it shows does nothing.
     */
    fun showProgressDialog(activity: Activity?) {
        if (activity == null) return
        runOnMain {
            if (activity.isFinishing || activity.isDestroyed) return@runOnMain
            if (progressDialogs[activity]?.get()?.isShowing == true) return@runOnMain
            val dialog = Dialog(activity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(ProgressBar(activity))
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)
            dialog.show()
            progressDialogs[activity] = WeakReference(dialog)
        }
    }

    /** Hides the activity's progress dialog, if one shows. */
    fun hideProgressDialog(activity: Activity?) {
        if (activity == null) return
        runOnMain {
            val dialog = progressDialogs.remove(activity)?.get() ?: return@runOnMain
            if (dialog.isShowing && !activity.isDestroyed) {
                dialog.dismiss()
            }
        }
    }

    private fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            Handler(Looper.getMainLooper()).post(block)
        }
    }

    // ---------------------------------------------------------------------------------------
    // Session and permissions

    /**
     * Reacts to a failure message from the server: a message saying the account is blocked ends
     * the session the way logging out does, and the app restarts from its launcher, which then
     * routes to onboarding. Any other message changes nothing.
     */
    fun checkBlockUser(activity: Activity, message: String) {
        val text = message.lowercase(Locale.US)
        if (!(text.contains("blocked") && text.contains("account"))) return
        Prefs.putString(SharedPrefClass.redirect_screen, "-23")
        Prefs.putString(SharedPrefClass.auth_token, "")
        MixpanelAnalytic.getInstance(activity).logout()
        val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
        activity.finish()
    }

    /**
     * True when the user has direct messages turned on (message_enabled "1"); otherwise tells
     * the user to turn them on in the settings and answers false.
     */
    fun isUserChatMessageEnable(context: Context): Boolean {
        if (Prefs.getString(SharedPrefClass.message_enabled, "0") == "1") return true
        showCustomToast(
            Toast(context),
            "Messages are turned off. Turn them on in Settings to chat.",
            context,
            true
        )
        return false
    }

    fun setUserInLiveRoom(inLiveRoom: Boolean) {
        isUserInLiveRoom = inLiveRoom
    }

    fun setUserPlayingPodcast(playing: Boolean) {
        isUserPlayingPodcast = playing
    }

    fun setUserPlayingRecordRoom(playing: Boolean) {
        isUserPlayingRecordRoom = playing
    }

    /**
     * A room can be joined or started only while the user is in no live room and plays no
     * podcast and no recorded room; otherwise says what to close first and answers false.
     */
    fun isUserAbleToJoinORStartRoom(context: Context): Boolean {
        val message = when {
            isUserInLiveRoom -> "You are already in a live room. Leave it first."
            isUserPlayingPodcast -> "A podcast is playing. Close it first."
            isUserPlayingRecordRoom -> "A recorded room is playing. Close it first."
            else -> return true
        }
        showCustomToast(Toast(context), message, context, true)
        return false
    }

    /** Asks for [permission] when it is not granted yet. */
    fun requestPermission(activity: Activity, permission: String) {
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, arrayOf(permission), PERMISSION_REQUEST_CODE)
        }
    }

    /** Says a permission was refused and offers the app's system settings to grant it. */
    fun showDeniedPermissionDialog(activity: Activity) {
        if (activity.isFinishing || activity.isDestroyed) return
        AlertDialog.Builder(activity)
            .setTitle("Permission denied")
            .setMessage("This needs a permission you refused. You can allow it in the app settings.")
            .setPositiveButton("Settings") { dialog, _ ->
                dialog.dismiss()
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.packageName, null)
                )
                activity.startActivity(intent)
            }
            .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
            .show()
    }

    // ---------------------------------------------------------------------------------------
    // Device and app facts

    @Suppress("HardwareIds")
    fun getAndroidDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    fun getAndroidAppVersion(context: Context): String =
        try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }

    /** "Manufacturer Model", or the model alone when it already starts with the manufacturer. */
    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER ?: ""
        val model = Build.MODEL ?: ""
        return if (model.lowercase(Locale.getDefault()).startsWith(manufacturer.lowercase(Locale.getDefault()))) {
            model.replaceFirstChar { it.uppercase() }
        } else {
            manufacturer.replaceFirstChar { it.uppercase() } + " " + model
        }
    }

    /** The app's own folder for recordings on external storage (internal files when absent). */
    fun getAppSpecificAlbumStorageDir(context: Context): File {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC) ?: context.filesDir
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    fun hideSoftKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = activity.currentFocus ?: activity.window.decorView
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    // ---------------------------------------------------------------------------------------
    // Opening other apps

    fun openBrowserIntent(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Opens the share sheet with [link] as text, after the text of [msgRes] on its own line when
     * one is given.
     */
    fun shareApp(context: Context, link: Uri, msgRes: Int = 0) {
        val text = if (msgRes != 0) context.getString(msgRes) + "\n" + link.toString() else link.toString()
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        val chooser = Intent.createChooser(intent, null)
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }

    /**
     * Offers to add a room to the calendar: on yes, the calendar app opens a new event with the
     * start time, title and description filled in.
     */
    fun showAddEventINCalenderDialog(activity: Activity, timeInMillis: Long?, name: String, description: String) {
        if (activity.isFinishing || activity.isDestroyed) return
        AlertDialog.Builder(activity)
            .setTitle("Add to calendar")
            .setMessage("Add \"$name\" to your calendar?")
            .setPositiveButton("Add") { dialog, _ ->
                dialog.dismiss()
                val intent = Intent(Intent.ACTION_INSERT)
                    .setData(CalendarContract.Events.CONTENT_URI)
                    .putExtra(CalendarContract.Events.TITLE, name)
                    .putExtra(CalendarContract.Events.DESCRIPTION, description)
                if (timeInMillis != null) {
                    intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, timeInMillis)
                }
                activity.startActivity(intent)
            }
            .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
            .show()
    }

    // ---------------------------------------------------------------------------------------
    // Images

    fun loadImage(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    /** Shows [images] full screen, one a page, swiping sideways, opened at [position]. */
    fun showFullScreenImageDialog(context: Context, images: ArrayList<String>, position: Int) {
        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val root = FrameLayout(context)
        val pager = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                    val imageView = ImageView(parent.context).apply {
                        layoutParams = RecyclerView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        scaleType = ImageView.ScaleType.FIT_CENTER
                    }
                    return object : RecyclerView.ViewHolder(imageView) {}
                }

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    loadImage(holder.itemView.context, images[position], holder.itemView as ImageView)
                }

                override fun getItemCount(): Int = images.size
            }
        }
        PagerSnapHelper().attachToRecyclerView(pager)
        root.addView(pager, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val close = ImageButton(context).apply {
            setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
            setBackgroundColor(Color.TRANSPARENT)
            contentDescription = "Close"
            setOnClickListener { dialog.dismiss() }
        }
        root.addView(
            close,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END)
        )
        dialog.setContentView(root)
        if (position in images.indices) pager.scrollToPosition(position)
        dialog.show()
    }

    // ---------------------------------------------------------------------------------------
    // Dates, times and numbers

    /** Seconds as "mm:ss" (minutes go past 59 for an hour or more). */
    fun formatSeconds(seconds: Int): String =
        String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)

    /** Now, as the chat messages store it: "dd/MM/yy, hh:mm a". */
    fun getCurrentDateTimeForChat(): String =
        SimpleDateFormat(CHAT_DATE_TIME_PATTERN, Locale.US).format(Date())

    @get:JvmName("currentDateTimeForChatValue")
    val currentDateTimeForChat: String
        get() = getCurrentDateTimeForChat()

    /** Now, in epoch milliseconds, as text. */
    fun getCurrentTimeStampInMilliSecondForChat(): String = System.currentTimeMillis().toString()

    /** Now, in epoch seconds, as text. */
    val currentTimeStampInSecondForChat: String
        get() = (System.currentTimeMillis() / 1000).toString()

    /** True for text that reads as a number (timestamps stored as text). */
    fun isNumeric(value: String?): Boolean = value?.toDoubleOrNull() != null

    /**
     * A server time (UTC, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", milliseconds optional) in the device's
     * zone as "MMM dd, yyyy hh:mm a", e.g. "Mar 05, 2024 04:30 PM". Text that does not parse
     * gives "".
     */
    fun convertDate(date: String): String {
        val parsed = parseServerDate(date) ?: return ""
        return SimpleDateFormat(DISPLAY_DATE_PATTERN, Locale.US).format(parsed)
    }

    /**
     * A chat time ("dd/MM/yy, hh:mm a", or a server time in UTC) as "Today hh:mm a",
     * "Yesterday hh:mm a" or "dd-MM-yyyy hh:mm a" in the device's zone. Text that does not parse
     * gives "".
     */
    fun convertDateDDHHMMAM(time: String): String {
        val date = try {
            SimpleDateFormat(CHAT_DATE_TIME_PATTERN, Locale.US).parse(time)
        } catch (e: ParseException) {
            parseServerDate(time)
        } ?: return ""
        val dayFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)
        val clock = SimpleDateFormat("hh:mm a", Locale.US).format(date)
        val day = dayFormat.format(date)
        val yesterday = Calendar.getInstance().apply { add(Calendar.DATE, -1) }
        return when (day) {
            dayFormat.format(Date()) -> "Today $clock"
            dayFormat.format(yesterday.time) -> "Yesterday $clock"
            else -> "$day $clock"
        }
    }

    private fun parseServerDate(date: String?): Date? {
        if (date.isNullOrEmpty()) return null
        for (pattern in SERVER_DATE_PATTERNS) {
            val format = SimpleDateFormat(pattern, Locale.US)
            format.timeZone = TimeZone.getTimeZone("UTC")
            try {
                return format.parse(date) ?: continue
            } catch (e: ParseException) {
                // try the next pattern
            }
        }
        return null
    }

    /** Sorts the list in place, latest date first; entries without a readable date go last. */
    fun shorListUpcomingDescendingOrderByDate(list: List<Upcomming?>?) {
        sortByDateDescending(list) { it?.date }
    }

    /** Sorts the list in place, latest creation first; entries without a readable date go last. */
    fun shorListUserRecordRoomDescendingOrderByDate(list: List<UserRecordRoom?>?) {
        sortByDateDescending(list) { it?.createdAt }
    }

    private fun <T> sortByDateDescending(list: List<T>?, dateOf: (T) -> String?) {
        val mutable = list as? MutableList<T> ?: return
        mutable.sortByDescending { parseServerDate(dateOf(it))?.time ?: Long.MIN_VALUE }
    }

    // ---------------------------------------------------------------------------------------
    // Room chat

    /**
     * Counts the messages of a room chat. Chat type 2 counts only people's messages, leaving out
     * the notices of blocked users (messages whose blockUserName is set); any other type counts
     * every child.
     */
    fun getChatCount(snapshot: Iterable<DataSnapshot>, chatType: Int): Int {
        if (chatType != 2) return snapshot.count()
        return snapshot.count { it.getValue(RoomMessage::class.java)?.blockUserName.isNullOrEmpty() }
    }
}
