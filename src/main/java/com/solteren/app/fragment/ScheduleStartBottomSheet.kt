/*
 * A bottom sheet that offers two ways to create a room: a scheduled room or a public live room.
 * Either choice logs an analytics event, opens StartRoomActivity with a mode string and closes the
 * sheet. onCreateDialog builds the dialog window with no title, a transparent background and full
 * width. onCreateView supplies the inflated layout. onViewCreated expands the sheet and wires the
 * back icon and both options.
 */
package com.solteren.app.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solteren.app.R
import com.solteren.app.activity.StartRoomActivity
import com.solteren.app.databinding.FragmentScheduleStartBottomSheetBinding
import com.solteren.app.utility.MixpanelAnalytic

class ScheduleStartBottomSheet : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView; it is not usable before then.
     */
    lateinit var binding: FragmentScheduleStartBottomSheetBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_schedule_start_bottom_sheet,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The local copy lets the `is` check smart-cast, which the inherited dialog property does
        // not allow.
        val dialog = dialog
        if (dialog is BottomSheetDialog) {
            // Opens fully at once instead of stopping at the collapsed peek height.
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        binding.run {
            imgback.setOnClickListener {
                dismiss()
            }
            llscheduleChat.setOnClickListener {
                MixpanelAnalytic.getInstance(requireActivity())
                    .trackEvent("create schedule room")
                // "schedule" selects the scheduling mode. Dismissing afterwards keeps the sheet
                // from still being open when the user returns.
                StartRoomActivity.goToStartRoomActivity(requireActivity(), "schedule")
                dismiss()
            }
            startChat.setOnClickListener {
                MixpanelAnalytic.getInstance(requireActivity())
                    .trackEvent("create public live room")
                // "start" selects the immediate live-room mode.
                StartRoomActivity.goToStartRoomActivity(requireActivity(), "start")
                dismiss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // An empty layout with full width and wrapped height is the dialog's first content.
        val contentView = ConstraintLayout(requireActivity())
        val parms = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        contentView.layoutParams = parms
        val dialog = BottomSheetDialog(requireActivity())
        // Must come before setContentView, because requesting a window feature after content has
        // been added throws AndroidRuntimeException.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(contentView)
        // A transparent window background leaves only the inflated layout's own drawing visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Tapping outside the sheet cancels it, the same as the back icon.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    companion object {
        fun newInstance(): ScheduleStartBottomSheet {
            return ScheduleStartBottomSheet()
        }
    }
}
