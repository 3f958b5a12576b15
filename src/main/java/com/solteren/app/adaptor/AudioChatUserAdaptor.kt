/*
 * Lists the users in an audio chat room and can float a chosen emoji over one user's row. Each row
 * shows the avatar and name, an ambassador badge when isAmbasadors is 1, and mute controls for
 * non-audience users. showEmoji records which voiceId is pending and which emoji to show, then
 * rebinds every row; the row whose voiceId matches measures its viewDummy position in the window
 * and passes that position plus a drawable id to AudioChatAdapterEmojiViewListener. The pending id
 * is cleared when it is matched or when the last row is bound, so each showEmoji call is meant to
 * fire at most once.
 */
package com.solteren.app.adaptor

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.solteren.app.R
import com.solteren.app.databinding.UserItemBinding
import com.solteren.app.models.AudioChatUserDetails

class AudioChatUserAdaptor(
    private val context: Context,
    private val audioChatUserClickLeitner: AudioChatUserClickLeitner,
    internal val audioChatAdapterEmojiViewListener: AudioChatAdapterEmojiViewListener
) :
    RecyclerView.Adapter<AudioChatUserAdaptor.AudioChatUserViewHolder>() {

    /**
     * Null until loadAudioChatUserList is called, and getItemCount reports 0 while it is null.
     */
    private var audioChatUserList: ArrayList<AudioChatUserDetails>? = null
    /**
     * The voiceId still waiting for its emoji; "-1" means none is pending.
     */
    private var userID = "-1"
    internal var emojiId = -1


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioChatUserViewHolder {
        val binding = UserItemBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.user_item, parent, false)
        )
        return AudioChatUserViewHolder(binding)
    }


    override fun onBindViewHolder(holderUser: AudioChatUserViewHolder, position: Int) {
        // details can be null, and each check below uses ?. or a comparison, so a null entry hides
        // the badge and takes the non-audience branch.
        val details = audioChatUserList?.get(position)
        holderUser.bind(details)
        holderUser.itemView.setOnClickListener {
            audioChatUserClickLeitner.onClickAudioChatUser(details)
        }
        if (details?.isAmbasadors == 1) {
            holderUser.binding.ivAmbassador.visibility = View.VISIBLE
        } else {
            holderUser.binding.ivAmbassador.visibility = View.GONE
        }
        // Audience rows hide both the mute icon and the mute button; other rows always show the
        // button and show the icon only when isMicrophoneMute is true.
        if (details?.userType == "audience") {
            holderUser.binding.tvUserName.setTextColor(-0x1)
            holderUser.binding.ivMute.visibility = View.GONE
            holderUser.binding.btnMuteCall.visibility = View.GONE
        } else {
            holderUser.binding.tvUserName.setTextColor(Color.BLACK)
            holderUser.binding.btnMuteCall.visibility = View.VISIBLE
            if (details?.isMicrophoneMute == true) {
                holderUser.binding.ivMute.visibility = View.VISIBLE
            } else {
                holderUser.binding.ivMute.visibility = View.GONE
            }
        }

        // show the pending emoji over the user it was sent for
        if (userID == details?.voiceId) {
            // Cleared before the position is measured, so a later rebind of the same row does not
            // show the emoji again.
            userID = "-1"
            val location = IntArray(2)

            val itemView = holderUser.itemView

            // getLocationInWindow only returns useful coordinates once the row has a finished
            // layout; otherwise a one-shot layout listener waits for the next layout pass and
            // removes itself before measuring.
            if (ViewCompat.isLaidOut(itemView) && !itemView.isLayoutRequested) {
                holderUser.binding.viewDummy.getLocationInWindow(location)
                audioChatAdapterEmojiViewListener.showEmojiAtPosition(
                    location,
                    getEmojiResId(emojiId)
                )
            } else {
                itemView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        view.removeOnLayoutChangeListener(this)
                        holderUser.binding.viewDummy.getLocationInWindow(location)
                        audioChatAdapterEmojiViewListener.showEmojiAtPosition(
                            location,
                            getEmojiResId(emojiId)
                        )
                    }
                })
            }
        }
        // Binding the last row ends the pass, so an id that matched no row, or whose row was not
        // bound, is dropped rather than kept for a later rebind.
        if (position == itemCount - 1) {
            userID = "-1"
        }
    }

    override fun getItemCount(): Int {
        if (audioChatUserList?.size == 0) {
            userID = "-1"
        }
        // Returns 0 for a null list, so the adapter can be attached before data arrives.
        return if (audioChatUserList != null) audioChatUserList?.size!! else 0
    }

    interface AudioChatUserClickLeitner {
        fun onClickAudioChatUser(audioChatUserDetails: AudioChatUserDetails?)
    }

    /**
     * The list is stored by reference, and notifyDataSetChanged rebinds all visible rows.
     */
    fun loadAudioChatUserList(audioChatUserList: ArrayList<AudioChatUserDetails>?) {
        this.audioChatUserList = audioChatUserList
        notifyDataSetChanged()
    }


    /**
     * Both fields must be set before notifyDataSetChanged, because onBindViewHolder reads them
     * during the rebind.
     */
    fun showEmoji(userId: String, emojiId: Int) {
        userID = userId
        this.emojiId = emojiId

        notifyDataSetChanged()
    }


    internal fun getEmojiResId(emojiType: Int): Int {
        // Codes 0 to 5 map to their own drawables and any other value falls back to the heart, so
        // both -1 and 9 give emoji_heart.
        return when (emojiType) {
            0 -> R.drawable.emoji_smiley
            1 -> R.drawable.emoji_100_icon
            2 -> R.drawable.emoji_crown
            3 -> R.drawable.emoji_laughing
            4 -> R.drawable.emoji_thinking
            5 -> R.drawable.emoji_devil
            else -> R.drawable.emoji_heart
        }
    }

    inner class AudioChatUserViewHolder(val binding: UserItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(userDetails: AudioChatUserDetails?) {
            // The avatar is requested at 400 by 400 with no animation or transformation, and
            // DiskCacheStrategy.ALL keeps both the source and the resized image on disk for later
            // rebinds.
            val options = RequestOptions()
                .override(400, 400)
            Glide.with(context)
                .load(userDetails?.userProfile)
                .dontAnimate()
                .placeholder(R.drawable.mon_icon_two_2)
                .error(R.drawable.mon_icon_two_2)
                .dontTransform()
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.ivUserProfile)

            binding.tvUserName.text = userDetails?.userName

        }


    }

    /**
     * Receives window coordinates as a two-element array, x then y, plus a drawable id from
     * getEmojiResId.
     */
    interface AudioChatAdapterEmojiViewListener {
        fun showEmojiAtPosition(viewLocation: IntArray, emojiResId: Int)
    }

}
