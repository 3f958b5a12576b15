/*
 * Shows a non-cancellable, full-width alert with a title, a message and two buttons whose labels
 * default to Yes and No. Both buttons pass the dialog and the clicked view to a caller-supplied
 * DialogClickListener. The dialog never dismisses itself, so the listener decides whether to close
 * it.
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
import com.solteren.app.databinding.DialogAleart2ButtonBinding

class DialogAlert2Button(context:Context,val appName:String,val desc:String,var leftButtonString:String="Yes",
                         var rightButtonString:String="No",val listener:DialogClickListener):Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        var params : WindowManager.LayoutParams? 
        val binding: DialogAleart2ButtonBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_aleart_2_button,
            null,
            false
        )
        // This is called before setContentView, because window features cannot be requested once
        // content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        // Back presses and outside touches are ignored, so a listener that never calls dismiss
        // leaves the dialog open.
        setCancelable(false)
        this.window?.attributes?.dimAmount = .5f
        this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = params
        binding.btnLeft.text =  leftButtonString
        binding.btnRight.text =  rightButtonString
        binding.tvDialogTitle.text =  appName
        binding.tvDialogMsg.text =  desc

        binding.btnLeft.setOnClickListener { listener.onClickLeftButton(this,it) }
        binding.btnRight.setOnClickListener { listener.onClickRightButton(this,it) }
    }

    /**
     * Implementations receive the dialog so that they can dismiss it themselves.
     */
    interface DialogClickListener {
        fun onClickLeftButton(dialog:Dialog,v: View)
        fun onClickRightButton(dialog: Dialog, v: View)
    }
}
