/*
 * Shows a live Firebase chat thread in a RecyclerView. Messages whose senderId equals the id
 * stored in Prefs are drawn as sent bubbles, and all others as received bubbles. getItemViewType
 * picks the layout and onCreateViewHolder inflates the matching binding. onBindViewHolder repeats
 * the same sender test, so each cast meets the holder type that was created for that row. Binding
 * an unread received message marks it read and writes it back through databaseReference, and both
 * holders turn the stored timestamp into a label with convertDateDDHHMMAM.
 */
package com.solteren.app.adaptor

import android.text.format.DateFormat
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.firebase.ui.database.FirebaseRecyclerAdapter
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.google.firebase.database.DatabaseReference
import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.R
import com.solteren.app.databinding.ChatItemTextReceiveBinding
import com.solteren.app.databinding.ChatItemTextSendBinding
import com.solteren.app.models.MessageModel
import com.solteren.app.utility.SharedPrefClass

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

import org.apache.commons.lang3.StringEscapeUtils

/**
 * databaseReference is the node whose children are keyed by message id, and received rows write
 * back under it. currentUserProfileImgUrl is the image shown beside every received message.
 */
class ChatAdaptor(
    private val options: FirebaseRecyclerOptions<MessageModel>,
    private val currentUserProfileImgUrl: String?,
    private val databaseReference: DatabaseReference,
    private val chatMessageClickListener: ChatMessageClickListener
) : FirebaseRecyclerAdapter<MessageModel, RecyclerView.ViewHolder>(options) {
    companion object {
        /**
         * View type codes returned by getItemViewType; onCreateViewHolder gives any value other
         * than MESSAGE_TYPE_SEND the receive layout.
         */
        const val MESSAGE_TYPE_SEND = 2
        const val MESSAGE_TYPE_RECEIVE = 1
    }

    /**
     * Receives the message id when a sent bubble is tapped; received rows set no click handler.
     */
    interface ChatMessageClickListener {
        fun onMessageClick(messageId: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == MESSAGE_TYPE_SEND) {
            val binding = ChatItemTextSendBinding.bind(
                inflater.inflate(
                    R.layout.chat_item_text_send,
                    parent,
                    false
                )
            )
            MessageSendViewHolder(binding)
        } else {
            val binding = ChatItemTextReceiveBinding.bind(
                inflater.inflate(
                    R.layout.chat_item_text_receive,
                    parent,
                    false
                )
            )
            MessageReceiveViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, model: MessageModel) {
        // This sender test must stay identical to the one in getItemViewType, or the cast below
        // meets the other holder class and throws ClassCastException.
        val data = options.snapshots[position]
        if (data.senderId != null && data.senderId.equals(
                Prefs.getString(SharedPrefClass.get_id(), "")
            )
        ) {
            (holder as MessageSendViewHolder).bind(model)
        } else {
            (holder as MessageReceiveViewHolder).bind(model)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val data = options.snapshots[position]
        return if (data.senderId != null && data.senderId.equals(
                Prefs.getString(SharedPrefClass.get_id(), "")
            )
        ) {
            MESSAGE_TYPE_SEND
        } else {
            MESSAGE_TYPE_RECEIVE
        }
    }

    inner class MessageSendViewHolder(private val binding: ChatItemTextSendBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(message: MessageModel) {
            // is_read is a string flag: "0" tints the tick with the hint colour, and any other
            // value tints it purple_200.
            if (message.is_read == "0") {
                val color = ResourcesCompat.getColor(binding.root.resources, R.color.text_hint, null)
                binding.isRead.drawable.setTint(color)
            } else {
                val color = ResourcesCompat.getColor(binding.root.resources, R.color.purple_200, null)
                binding.isRead.drawable.setTint(color)
            }
            itemView.setOnClickListener {
                chatMessageClickListener.onMessageClick(message.messageId!!)
            }
            // Stored text holds Java-style escapes, so a literal backslash-n becomes a real line
            // break here; LinkMovementMethod then makes links in the text respond to taps.
            val messageShow = StringEscapeUtils.unescapeJava(message.message)


            binding.messageText.text = messageShow
            binding.messageText.movementMethod = LinkMovementMethod.getInstance()

            binding.dateText.text = convertDateDDHHMMAM(message.datetime ?: "")


        }
    }

    inner class MessageReceiveViewHolder(private val binding: ChatItemTextReceiveBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(message: MessageModel) {
            // Mark an unread incoming message as read
            if (message.is_read == "0") {
                // The model is changed in place before the write, so the value sent up already
                // carries is_read "1".
                message.is_read = "1"
                // updateChildren takes a map from child path to value; keying it by messageId
                // rewrites only that message's child, e.g. {"abc": message} replaces child abc
                // under databaseReference.
                val notification: MutableMap<String, Any> = HashMap()
                notification[message.messageId ?: ""] = message

                databaseReference.updateChildren(notification)
            }

            // Every received row shows currentUserProfileImgUrl, with the app icon shown while
            // loading or if the load fails.
            Glide.with(itemView.context)
                .load(currentUserProfileImgUrl)
                .placeholder(R.drawable.app_icon)
                .error(R.drawable.app_icon)
                .into(binding.imgProfile)

            val messageShow = StringEscapeUtils.unescapeJava(message.message)

            binding.messageText.text = messageShow
            binding.messageText.movementMethod = LinkMovementMethod.getInstance()
            binding.dateText.text = convertDateDDHHMMAM(message.datetime ?: "")
        }
    }



    /**
     * Turns "dd/MM/yy, hh:mm a" text into a label relative to today. For example, "05/03/24, 02:30
     * PM" gives "Today 02:30 PM" on 05-03-2024, "Yesterday 02:30 PM" a day later, and "05-03-2024
     * 02:30 PM" after that. Text that fails to parse, including a missing datetime, returns an
     * empty string.
     */
    private fun convertDateDDHHMMAM(time: String): String {
        val inputPattern = "dd/MM/yy, hh:mm a"
        val inputFormat = SimpleDateFormat(inputPattern, Locale.US)
        val inputPatternDate = "dd-MM-yyyy"
        val inputFormatDate = SimpleDateFormat(inputPatternDate, Locale.US)

        var date: Date? = null
        var str: String? = null

        try {
            date = inputFormat.parse(time)
            if (date == null) {
                date = Date()
            }
            str = DateFormat.format("hh:mm a", date) as String
            val s: String = inputFormatDate.format(date)
            // Days are compared as dd-MM-yyyy strings, so the time of day is ignored and the
            // device's current date and time zone decide what counts as Today.
            val currentData = inputFormatDate.format(Calendar.getInstance().time)

            str = if (currentData == s) {
                "Today $str"
            } else if (getYesterdayDateString().equals(s)) {
                "Yesterday $str"
            } else {
                "$s $str"
            }

        } catch (e: ParseException) {
            return ""
        }

        return str!!


    }

    /**
     * Uses the same dd-MM-yyyy pattern as the comparison in convertDateDDHHMMAM, for one calendar
     * day before now.
     */
    private fun getYesterdayDateString(): String {
        val cal = Calendar.getInstance()
        cal.add(Calendar.DATE, -1)
        return SimpleDateFormat(
            "dd-MM-yyyy",
            Locale.US
        ).format(cal.time)
    }
}
