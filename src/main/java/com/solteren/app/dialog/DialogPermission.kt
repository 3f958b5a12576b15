/*
 * Shows a non-cancellable, full-width prompt with a message, an image taken from a resource id,
 * and two buttons. Unlike the alert dialogs, each button dismisses the dialog first and then calls
 * the matching DialogClickListener method. Callers therefore receive a dialog that is already
 * dismissed and need not close it.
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
import com.solteren.app.databinding.DialogRecordPermissonBinding

class DialogPermission(context:Context, val dialogMsg:String, val imageResId:Int, val dialogClickListener: DialogPermission.DialogClickListener):Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        var params : WindowManager.LayoutParams? 
        val binding: DialogRecordPermissonBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_record_permisson,
            null,
            false
        )
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        setCancelable(false)
        this.window?.attributes?.dimAmount = .5f
        this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = params

        binding.tvDialogMsg.text =  dialogMsg
        // imageResId is passed straight to the ImageView, so it should be a drawable resource id.
        binding.image.setImageResource(imageResId)

        // dismiss runs before the callback, so a listener that opens another dialog or screen does
        // so after this one has started closing.
        binding.btnLeft.setOnClickListener {
            dismiss()
            dialogClickListener.onClickLeftButton(this,it) }
        binding.btnRight.setOnClickListener {
            dismiss()
            dialogClickListener.onClickRightButton(this,it) }

    }

    interface DialogClickListener {
        fun onClickLeftButton(dialog:Dialog,v: View)
        fun onClickRightButton(dialog: Dialog, v: View)
    }
}
