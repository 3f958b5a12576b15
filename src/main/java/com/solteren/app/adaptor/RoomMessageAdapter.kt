/*
 * Binds Firebase-backed room chat messages into list rows. Each row shows either a normal message
 * (avatar, name, linkable text, date) or a "user is blocked" notice, depending on blockUserName.
 * Taps on rows go back through RoomMessageAdapterListener: the block icon for authorized viewers
 * on other people's messages, the row for the viewer's own messages or for authorized viewers, and
 * the name or avatar on other people's messages. Every bind also reports the current item count,
 * and one date formatter is shared by all rows.
 */
package com.solteren.app.adaptor

import android.annotation.SuppressLint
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
import com.solteren.app.databinding.ItemRoomChatBinding
import com.solteren.app.models.AudioChatUserDetails
import com.solteren.app.models.RoomMessage
import com.solteren.app.utility.Utility
import java.text.SimpleDateFormat
import java.util.Locale

class RoomMessageAdapter(
  private val isAuthorizeUser: Boolean, private val currentUser: AudioChatUserDetails?,
  roomMessageList: FirebaseRecyclerOptions<RoomMessage>,
  private val roomMessageAdapterListener: RoomMessageAdapterListener,
) :
  FirebaseRecyclerAdapter<RoomMessage, RoomMessageAdapter.RoomMessageHolder>(roomMessageList) {

  /**
   * Only ever used to format epoch-millisecond values for display; Locale.US keeps the AM/PM
   * marker in English whatever the device locale is.
   */
  @SuppressLint("SimpleDateFormat")
  val inputFormat = SimpleDateFormat("dd/MM/yy, hh:mm a", Locale.US)

  inner class RoomMessageHolder(val binding: ItemRoomChatBinding) :
    RecyclerView.ViewHolder(binding.root)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomMessageHolder {
    val binding = DataBindingUtil.inflate<ItemRoomChatBinding>(
      LayoutInflater.from(parent.context),
      R.layout.item_room_chat,
      parent,
      false
    )
    return RoomMessageHolder(binding)
  }

  /**
   * FirebaseRecyclerAdapter supplies the RoomMessage model for this position, so no list is kept
   * here.
   */
  override fun onBindViewHolder(
    holder: RoomMessageHolder,
    position: Int,
    message: RoomMessage,
  ) {
    // Holders are recycled, so the row listener is cleared first; it is set again below only for
    // the viewer's own messages or for authorized viewers.
    holder.itemView.setOnClickListener(null)
    // An empty blockUserName marks a regular message; anything else shows the blocked notice
    if (message.blockUserName != null && message.blockUserName!!.isEmpty()) {
      holder.binding.groupMessage.visibility = View.VISIBLE
      holder.binding.tvBlockUser.visibility = View.GONE

      Glide
        .with(holder.binding.root.context)
        .load(message.userProfile)
        .placeholder(R.drawable.app_icon)
        .error(R.drawable.app_icon)
        .into(holder.binding.ivProfile)

      holder.binding.tvUserName.text = message.userName
      holder.binding.tvUserMsg.text = message.message
      holder.binding.tvUserMsg.movementMethod = LinkMovementMethod.getInstance()

      val userVoiceId = message.userVoiceId
      // When currentUser is null, any non-null userVoiceId counts as different, so an authorized
      // viewer sees the block icon on every message that has a voice id.
      if (isAuthorizeUser) {
        if (userVoiceId != null && userVoiceId != currentUser?.voiceId) {
          holder.binding.ivBlock.visibility = View.VISIBLE
          holder.binding.ivBlock.setOnClickListener {
            roomMessageAdapterListener.blockUser(message)
          }
        } else {
          holder.binding.ivBlock.visibility = View.GONE
        }
      } else {
        holder.binding.ivBlock.visibility = View.GONE
      }
      // This is false when either voice id is missing, so messages without a voice id are never
      // treated as the viewer's own.
      val isCurrentUser = userVoiceId != null && userVoiceId == currentUser?.voiceId
      if (isCurrentUser || isAuthorizeUser) {
        holder.itemView.setOnClickListener {
          // The timestamp serves as the message id
          val messageId = message.timeStamp
          if (!messageId.isNullOrEmpty()) {
            roomMessageAdapterListener.onMessageClick(messageId)
          }
        }
      }

      // The value is parsed through Double, so a decimal string such as "12.5" is accepted and its
      // fraction dropped. A null or non-numeric timestamp blanks the field so a recycled row shows
      // no stale date.
      if (Utility.isNumeric(message.timeStamp)) {
        holder.binding.tvDate.text = inputFormat.format(message.timeStamp!!.toDouble().toLong())
      } else {
        holder.binding.tvDate.text = ""
      }

      // This matches the block-icon test, but it does not depend on authorization. For example,
      // userVoiceId "a" and a current voiceId "b" wire both profile taps, while a null userVoiceId
      // clears them.
      val isOtherUser = userVoiceId != null && userVoiceId != currentUser?.voiceId
      if (isOtherUser) {
        holder.binding.tvUserName.setOnClickListener {
          roomMessageAdapterListener.onProfileClick(message.userId)
        }

        holder.binding.ivProfile.setOnClickListener {
          roomMessageAdapterListener.onProfileClick(message.userId)
        }
      } else {
        holder.binding.tvUserName.setOnClickListener(null)
        holder.binding.ivProfile.setOnClickListener(null)
      }
    } else {
      // The row click listener was already cleared at the top of the bind, so blocked notices
      // cannot be tapped.
      holder.binding.groupMessage.visibility = View.GONE
      holder.binding.ivBlock.visibility = View.GONE
      holder.binding.tvBlockUser.visibility = View.VISIBLE
      // For a blockUserName of "X", this builds "X " followed by the is_blocked string resource.
      val blockText =
        "${message.blockUserName} ${holder.binding.root.context.resources.getString(R.string.is_blocked)}"
      holder.binding.tvBlockUser.text = blockText
    }

    // This runs on every bind, so the listener gets the total count many times per data change,
    // not once.
    roomMessageAdapterListener.chatCount(itemCount)

    // This forces the data-binding changes to apply now, so the row is measured with its new
    // content in the same frame.
    holder.binding.executePendingBindings()
  }

  /**
   * The hosting screen implements this; each callback receives the raw message values unchanged.
   */
  interface RoomMessageAdapterListener {
    fun onProfileClick(userId: String)
    fun onMessageClick(messageId: String)
    fun chatCount(count: Int)
    fun blockUser(message: RoomMessage)
  }
}
