/*
 * Shows a non-cancellable, full-width alert with a title, a message and up to four buttons, each
 * reporting clicks to its own DialogClickListener method. Button visibility is settled in
 * onCreate: isShow4Button shows or hides group3Button and group4Button together, and then the
 * hideButton3 flag can hide group3Button again. Because that flag is read only in onCreate,
 * hideButton3 has to be called before the dialog is first shown.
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
import com.solteren.app.databinding.DialogAleart4ButtonBinding

@Suppress("unused")
class DialogAlert4Button(context:Context, val dialogTitle:String, val dialogMsg:String, var button1:String="Yes",
                         var button2:String="No", var button3:String="No", var button4:String="No", var isShow4Button:Boolean=false, val dialogClickListener:DialogClickListener):Dialog(context) {
    /**
     * This flag is set by hideButton3 and read once in onCreate. It stays false unless that method
     * is called.
     */
    private var hideButton3 = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        var params : WindowManager.LayoutParams? 
        val binding: DialogAleart4ButtonBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_aleart_4_button,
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

        // Only the two groups change here; btnButton1 and btnButton2 keep the visibility given by
        // the layout.
        if(isShow4Button){
            binding.group4Button.visibility = View.VISIBLE
            binding.group3Button.visibility = View.VISIBLE
        }else{
            binding.group4Button.visibility = View.GONE
            binding.group3Button.visibility = View.GONE
        }

        binding.btnButton1.text =  button1
        binding.btnButton2.text =  button2
        binding.btnButton3.text =  button3
        binding.btnButton4.text =  button4
        binding.tvDialogTitle.text =  dialogTitle
        binding.tvDialogMsg.text =  dialogMsg

        // None of these listeners dismisses the dialog; each callback receives the dialog so it
        // can do that itself.
        binding.btnButton1.setOnClickListener { dialogClickListener.onClickButton1(this,it) }
        binding.btnButton2.setOnClickListener { dialogClickListener.onClickButton2(this,it) }
        binding.btnButton3.setOnClickListener { dialogClickListener.onClickButton3(this,it) }
        binding.btnButton4.setOnClickListener { dialogClickListener.onClickButton4(this,it) }

        // This runs after the isShow4Button branch, so it wins. For example, with isShow4Button
        // true and hideButton3 called, group4Button ends VISIBLE and group3Button ends GONE.
        if (hideButton3){
            binding.group3Button.visibility = View.GONE
        }
    }

    /**
     * This only has an effect if called before onCreate runs, which means before the first show.
     */
    fun hideButton3(){
        this.hideButton3 = true
    }

    interface DialogClickListener {
        fun onClickButton1(dialog:Dialog,v: View)
        fun onClickButton2(dialog: Dialog, v: View)
        fun onClickButton3(dialog: Dialog, v: View)
        fun onClickButton4(dialog: Dialog, v: View)
    }
}
