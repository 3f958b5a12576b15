/*
 * Shows raise-hand requests streamed from Firebase Realtime Database through FirebaseUI's
 * FirebaseRecyclerAdapter, which passes each RiseHandRoomMessage to onBindViewHolder. As with any
 * FirebaseRecyclerAdapter, rows arrive only while the owner has called startListening. Each row
 * shows the sender's picture, name, message and formatted time. Its accept and reject buttons pass
 * the bound message to the RiseHandActionListener, and the adapter itself does nothing more with
 * the choice.
 */
package com.solteren.app.adaptor

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.firebase.ui.database.FirebaseRecyclerAdapter
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.solteren.app.R
import com.solteren.app.databinding.ItemRiseHandRoomChatBinding
import com.solteren.app.models.RiseHandRoomMessage
import com.solteren.app.utility.Utility
import java.text.SimpleDateFormat
import java.util.Locale

class RiseHandRequestAdapter(
    roomMessageList: FirebaseRecyclerOptions<RiseHandRoomMessage>,
    private val riseHandActionListener: RiseHandActionListener
) :
    FirebaseRecyclerAdapter<RiseHandRoomMessage, RiseHandRequestAdapter.RoomMessageHolder>(
        roomMessageList
    ) {

    /**
     * Formats a millisecond timestamp in the default time zone as a two-digit day, month and year,
     * then 12-hour time with AM/PM.
     */
    val inputFormat = SimpleDateFormat("dd/MM/yy, hh:mm a", Locale.US)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RoomMessageHolder {

        val binding: ItemRiseHandRoomChatBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_rise_hand_room_chat,
                parent,
                false
            )
        val viewHolder = RoomMessageHolder(binding)
        return viewHolder
    }

    override fun onBindViewHolder(holder: RoomMessageHolder, position: Int, message: RiseHandRoomMessage) {
        // Visibilities are set on every bind because holders are reused: the message group is
        // shown and the block controls are hidden.
        holder.binding.groupMessage.visibility = View.VISIBLE
        holder.binding.tvBlockUser.visibility = View.GONE
        holder.binding.root.context?.let {
            Glide.with(it)
                .load(message.userProfile)
                .placeholder(R.drawable.app_icon)
                .error(R.drawable.app_icon)
                .into(holder.binding.ivProfile)
        }
        holder.binding.tvUserName.text = message.userName
        holder.binding.tvUserMsg.text = message.message
        // Makes links in the message text clickable.
        holder.binding.tvUserMsg.setMovementMethod(LinkMovementMethod.getInstance())
        holder.binding.ivBlock.visibility = View.GONE
        // The timestamp is a string. Numeric values are read as a Double and then truncated to
        // Long milliseconds, so "1500.7" becomes 1500, and anything non-numeric leaves the date
        // blank.
        if (Utility.isNumeric(message.timeStamp))
            holder.binding.tvDate.text = inputFormat.format(message.timeStamp.toDouble().toLong())
        else holder.binding.tvDate.text = ""
        // Applies pending binding changes immediately instead of waiting for the next frame.
        holder.binding.executePendingBindings()

        // Each click passes the message captured at bind time; it does not look up the message by
        // position.
        holder.binding.btnAccept.setOnClickListener {
            riseHandActionListener.onAccept(message)
        }
        holder.binding.btnReject.setOnClickListener {
            riseHandActionListener.onReject(message)
        }
    }

    inner class RoomMessageHolder(val binding: ItemRiseHandRoomChatBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface RiseHandActionListener {
        fun onAccept(message: RiseHandRoomMessage)
        fun onReject(message: RiseHandRoomMessage)
    }
}
