/*
 * Shows a full-width, non-cancellable dialog with a title and a message over a heavily dimmed
 * screen. onCreate inflates the layout through data binding, removes the title bar and makes the
 * window background transparent. It then wires imageView4 as the only control that closes the
 * dialog.
 */
package com.solteren.app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.solteren.app.R
import com.solteren.app.databinding.DialogBlackScreenBinding

class BlackScreenDialog(context: Context, val dialogTitle: String, val dialogMsg:String):Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        var params : WindowManager.LayoutParams? 
        val binding: DialogBlackScreenBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_black_screen,
            null,
            false
        )
        // This must come before setContentView, because requesting a window feature after content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        setCancelable(false)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A value of 0.9 dims the activity behind almost to black, unlike the 0.5 used by the
        // other dialogs here.
        window?.setDimAmount(.9f)
        params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.gravity = Gravity.CENTER
        window?.attributes = params

        binding.tvTitle.text = dialogTitle
        binding.tvDescription.text = dialogMsg

        binding.imageView4.setOnClickListener{
            dismiss()
        }

    }
}
