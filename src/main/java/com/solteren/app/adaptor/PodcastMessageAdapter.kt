/*
 * Shows a Firebase-backed chat feed where each row is either a regular message (avatar, name,
 * linkified text and formatted date) or a notice that a user was blocked. Which controls are
 * active depends on isAuthorizeUser, authorVoiceId and the voice_id stored in Prefs. Authorized
 * users get a block icon on messages from other voice ids. The message's owner and authorized
 * users can tap the row to report its timestamp. Tapping the name or avatar of another user's
 * message reports that userId. Every bind also reports the adapter's current item count through
 * chatCount.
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
import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.R
import com.solteren.app.databinding.ItemRoomChatBinding
import com.solteren.app.models.PodcastMessage
import com.solteren.app.utility.SharedPrefClass
import com.solteren.app.utility.Utility
import java.text.SimpleDateFormat
import java.util.Locale

class PodcastMessageAdapter(
    private val isAuthorizeUser: Boolean,
    private val authorVoiceId: String?,
    roomMessageList: FirebaseRecyclerOptions<PodcastMessage>,
    private val podcastMessageAdapterListener: PodcastMessageAdapterListener
) : FirebaseRecyclerAdapter<PodcastMessage, PodcastMessageAdapter.PodcastMessageHolder>(
    roomMessageList
) {
    /**
     * Formats the numeric timeStamp read as epoch milliseconds in the device's default time zone,
     * with English AM/PM markers.
     */
    val inputFormat = SimpleDateFormat("dd/MM/yy, hh:mm a", Locale.US)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PodcastMessageHolder {
        val binding = DataBindingUtil.inflate<ItemRoomChatBinding>(
            LayoutInflater.from(parent.context), R.layout.item_room_chat, parent, false
        )
        return PodcastMessageHolder(binding)
    }

    override fun onBindViewHolder(
        holder: PodcastMessageHolder,
        position: Int,
        message: PodcastMessage
    ) {
        // Rows are recycled, so clear any row click listener left from a previous binding.
        holder.itemView.setOnClickListener(null)
        // An empty blockUserName means a regular message; otherwise the row shows the blocked notice
        if (message.blockUserName?.isEmpty() == true) {
            // A null blockUserName makes the comparison with true fail, so only a non-null empty
            // name reaches this regular-message branch.
            holder.binding.groupMessage.visibility = View.VISIBLE
            holder.binding.tvBlockUser.visibility = View.GONE
            Glide.with(holder.binding.root.context).load(message.userProfile)
                .placeholder(R.drawable.app_icon).error(R.drawable.app_icon)
                .into(holder.binding.ivProfile)
            holder.binding.tvUserName.text = message.userName
            holder.binding.tvUserMsg.text = message.message
            // Makes links inside the message text respond to taps.
            holder.binding.tvUserMsg.movementMethod = LinkMovementMethod.getInstance()
            // Each path sets the block icon's visibility explicitly, because a recycled row may
            // still show it from an earlier message.
            if (isAuthorizeUser) {
                // Authorized users get no block icon on the author's own messages or on messages
                // with a null voice id.
                if (message.userVoiceId != null && message.userVoiceId != authorVoiceId) {
                    holder.binding.ivBlock.visibility = View.VISIBLE
                    holder.binding.ivBlock.setOnClickListener {
                        podcastMessageAdapterListener.blockUser(message)
                    }
                } else {
                    holder.binding.ivBlock.visibility = View.GONE
                }
            } else {
                holder.binding.ivBlock.visibility = View.GONE
            }

            // && binds tighter than ||, so the row is tappable when the message has the stored
            // voice id or when the user is authorized. Otherwise the listener stays cleared from
            // the start of the bind.
            if (message.userVoiceId != null && message.userVoiceId == Prefs.getString(
                    SharedPrefClass.voice_id, ""
                ) || isAuthorizeUser
            ) {
                holder.itemView.setOnClickListener {
                    // A null or empty timestamp makes the tap do nothing.
                    if (message.timeStamp != null && message.timeStamp.isNotEmpty()) {
                        podcastMessageAdapterListener.onMessageClick(message.timeStamp)
                    }
                }
            }

            if (Utility.isNumeric(message.timeStamp)) {
                holder.binding.tvDate.text = inputFormat.format(message.timeStamp!!.toDouble().toLong())
            } else {
                holder.binding.tvDate.text = ""
            }
            // Profile clicks are only enabled for other users' messages
            if (message.userVoiceId != null && message.userVoiceId != Prefs.getString(
                    SharedPrefClass.voice_id, ""
                )
            ) {
                // The name and avatar both report the message's userId, not its voice id.
                holder.binding.tvUserName.setOnClickListener {
                    podcastMessageAdapterListener.onProfileClick(message.userId)
                }
                holder.binding.ivProfile.setOnClickListener {
                    podcastMessageAdapterListener.onProfileClick(message.userId)
                }

            } else {
                // Removes profile listeners left over from a recycled row when the message is the
                // current user's or has no voice id.
                holder.binding.tvUserName.setOnClickListener(null)
                holder.binding.ivProfile.setOnClickListener(null)
            }
        } else {
            // For the blocked notice, the message group and block icon are hidden and only the
            // notice text shows.
            holder.binding.groupMessage.visibility = View.GONE
            holder.binding.ivBlock.visibility = View.GONE
            holder.binding.tvBlockUser.visibility = View.VISIBLE
            // Builds the notice from the blocked name, a space and the is_blocked string resource.
            holder.binding.tvBlockUser.text =
                message.blockUserName + " " + holder.binding.root.context.resources.getString(R.string.is_blocked)
        }
        // Runs on every bind and reports the size of the whole feed, not the row being bound.
        podcastMessageAdapterListener.chatCount(itemCount)
        // Applies pending data-binding changes now rather than on the next frame, so the row is
        // complete before it is measured.
        holder.binding.executePendingBindings()
    }

    /**
     * The holder only exposes the binding; all per-message work happens in onBindViewHolder.
     */
    inner class PodcastMessageHolder(val binding: ItemRoomChatBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface PodcastMessageAdapterListener {
        fun blockUser(message: PodcastMessage)
        fun onMessageClick(messageId: String)
        fun onProfileClick(userId: String)
        /**
         * Receives the adapter's full item count on every row bind.
         */
        fun chatCount(count: Int)
    }
}
