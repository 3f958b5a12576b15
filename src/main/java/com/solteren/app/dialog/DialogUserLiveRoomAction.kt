/*
 * Shows a modal, full-width dialog with a title, a message and two action buttons whose clicks go
 * to the caller's DialogClickListener, plus a close button and an optional remove button. Settings
 * such as hiding the right button or the block listener must be in place before the dialog is
 * first shown, because onCreate reads them once while building the view. Back presses and outside
 * taps do not close it, so it closes only through an explicit dismiss from the close button, the
 * remove button or a listener.
 */
package com.solteren.app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.solteren.app.R
import com.solteren.app.databinding.DialogUserLiveRoomActionBinding

class DialogUserLiveRoomAction(
    context: Context,
    val title: String,
    val contentMsg: String,
    var leftButtonText: String = "Yes", // positive button
    var rightButtonText: String = "No", // negative button
    val dialogClickListener: DialogClickListener,
    val isHideBlockUser: Boolean = true
) : Dialog(context) {

    private var mBlockListener: DialogBlockListener? = null
    /**
     * Read only in onCreate, so calling hideRightSideButton after the dialog is created has no
     * effect.
     */
    private var hideRightSideBtn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: DialogUserLiveRoomActionBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.dialog_user_live_room_action,
                null,
                false
            )
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)

        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Applied after setContentView, so the window spans the full width while its height
        // follows the content.
        val layoutParams = window?.attributes
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = layoutParams

        binding.btnYes.text = leftButtonText
        binding.btnNo.text = rightButtonText
        binding.tvTitle.text = title
        binding.tvBody.text = contentMsg

        // The dialog and the clicked view are passed on, and the dialog stays open unless the
        // listener dismisses it.
        binding.btnYes.setOnClickListener {
            dialogClickListener.onClickLeftButton(this@DialogUserLiveRoomAction, it)
        }

        binding.btnNo.setOnClickListener {
            dialogClickListener.onClickRightButton(this@DialogUserLiveRoomAction, it)
        }

        binding.btnClosed.setOnClickListener {
            dismiss()
        }

        if (hideRightSideBtn) {
            binding.btnNo.visibility = View.GONE
        }

        if (isHideBlockUser) {
            binding.btnRemove.visibility = View.GONE
        } else {
            binding.btnRemove.visibility = View.VISIBLE
            binding.btnRemove.setOnClickListener {
                // If no block listener was set, tapping the remove button does nothing and the
                // dialog stays open.
                if (mBlockListener != null) {
                    mBlockListener?.onBlockUser(this@DialogUserLiveRoomAction, it)
                    dismiss()
                }
            }
        }
    }

    interface DialogClickListener {
        fun onClickLeftButton(dialog: Dialog, v: View)
        fun onClickRightButton(dialog: Dialog, v: View)
    }


    /**
     * Call before show(), since the flag is read only when the view is built.
     */
    fun hideRightSideButton() {
        hideRightSideBtn = true
    }

    fun setDialogBlockListener(dialogBlockListener: DialogBlockListener) {
        mBlockListener = dialogBlockListener
    }

    interface DialogBlockListener {
        fun onBlockUser(dialog: Dialog, v: View)
    }
}
