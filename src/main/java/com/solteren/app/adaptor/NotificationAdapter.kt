package com.solteren.app.adaptor

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solteren.app.R
import com.solteren.app.models.NotificationModel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class NotificationAdapter(
    private val mcontext: Context,
    private val mData: ArrayList<NotificationModel>?
) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {
    private var mClickListener: ItemClickListener? = null
    /**
     * HH is a 24-hour hour (0-23) and Z expects a numeric offset such as +0530.
     */
    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
    /**
     * The hour is 12-hour with no AM/PM marker, so morning and evening times look alike.
     */
    val outputFormat = SimpleDateFormat("MMM-dd-yyyy h:mm", Locale.US)

    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(mcontext).inflate(R.layout.notification_adapter_item, parent, false)
        return ViewHolder(view)
    }

    // binds the data to the views in each row
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = mData?.get(position)
        // This replaces the listener set in the holder's init, so onClick there is not what
        // handles row taps.
        holder.itemView.setOnClickListener {
            mClickListener?.onItemClick(holder.itemView, position)
        }
        holder.tvTitle.text = model?.title
        holder.tvDescription.text = model?.desc
        Glide.with(mcontext).load(
            mData?.get(position)?.image
        ).placeholder(R.drawable.mon_icon_two_2).error(R.drawable.mon_icon_two_2).into(holder.imgProfile)
        // A createdAt that does not match inputFormat falls back to the current time.
        val date = runCatching { inputFormat.parse(model?.createdAt ?: "") }.getOrNull() ?: Date()
        holder.tvDate.text = outputFormat.format(date)
    }

    /**
     * The input has milliseconds and an ISO offset such as +05:30. The output is "dd MM yyyy" in
     * UTC.
     */
    fun updateDate(strDateTime: String): String {
        // The XXX offset pattern is only available from API 24 (N).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.getDefault())
            val dateStr: Date = simpleDateFormat.parse(strDateTime)
            val sdf = SimpleDateFormat("dd MM yyyy")
            sdf.timeZone = TimeZone.getTimeZone("Etc/UTC")
            return sdf.format(dateStr)
        } else {
            TODO("VERSION.SDK_INT < N")
        }
    }


    // total number of rows
    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return mData?.size ?: 0
    }

    // stores and recycles views as they are scrolled off screen
    inner class ViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        lateinit var tvTitle: TextView
        lateinit var tvDate: TextView
        lateinit var tvDescription: TextView
        lateinit var imgProfile: ImageView

        override fun onClick(view: View) {
            mClickListener?.onItemClick(view, adapterPosition)
        }

        init {
            itemView.setOnClickListener(this)
            tvTitle = itemView.findViewById(R.id.tvTitle)
            tvDate = itemView.findViewById(R.id.tvDate)
            tvDescription = itemView.findViewById(R.id.tvDescription)
            imgProfile = itemView.findViewById(R.id.imgProfile)
        }
    }

    // convenience method for getting data at click position
    fun getItem(id: Int): NotificationModel? {
        return mData?.get(id)
    }

    // allows clicks events to be caught
    fun setClickListener(itemClickListener: ItemClickListener?) {
        mClickListener = itemClickListener
    }

    // implemented by the caller to respond to click events
    interface ItemClickListener {
        fun onItemClick(view: View?, position: Int)
        fun onItemFollow(view: View?, position: Int)
    }

    /**
     * This reads a UTC time with a literal Z and writes the same pattern in the device zone. For
     * example, 10:00:00Z in a UTC+2 zone becomes 12:00:00Z.
     */
    fun cunvertDate(data: String): String {
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        val value: Date = formatter.parse(data)
        // Switching the zone on the same formatter between parse and format is what shifts the
        // clock time.
        formatter.timeZone = TimeZone.getDefault()
        return formatter.format(value)
    }
}
