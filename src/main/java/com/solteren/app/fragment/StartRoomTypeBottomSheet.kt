/*
 * Shows a bottom sheet of room types to start, each of which logs an analytics event, opens
 * StartRoomActivity with a type key and then closes the sheet. onCreateDialog builds the bare
 * dialog first. onCreateView inflates the layout that the fragment puts into that dialog.
 * onViewCreated then expands the sheet, wires the clicks and shows or hides the three restricted
 * options. That choice depends on the ambassador preference and on the flags in Utility.roomType.
 */
package com.solteren.app.fragment

import android.app.Activity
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
import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.R
import com.solteren.app.activity.StartRoomActivity
import com.solteren.app.databinding.FragmentNewStartRoomBottomSheetBinding
import com.solteren.app.utility.MixpanelAnalytic
import com.solteren.app.utility.SharedPrefClass
import com.solteren.app.utility.Utility

@Suppress("DEPRECATION")
class StartRoomTypeBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and only valid after it. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentNewStartRoomBottomSheetBinding

    companion object {

        /**
         * Takes no arguments, because the sheet reads everything it needs from Prefs and
         * Utility.roomType when its view is created.
         */
        fun newInstance(): StartRoomTypeBottomSheet {
            return StartRoomTypeBottomSheet()
        }

    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout of this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_start_room_bottom_sheet,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is the dialog returned by onCreateDialog. Forcing STATE_EXPANDED shows every option
        // at once instead of stopping at the peek height.
        val bottomSheet = dialog
        if (bottomSheet is BottomSheetDialog) bottomSheet.behavior.state =
            BottomSheetBehavior.STATE_EXPANDED

        // Closes the sheet without logging or starting anything.
        binding.imgback.setOnClickListener {
            dismiss()
        }

        // Every option follows the same order: track, launch, dismiss. requireActivity() runs
        // before dismiss(), while the fragment is still attached.
        binding.llscheduleChat.setOnClickListener {

            MixpanelAnalytic.getInstance(requireActivity()).trackEvent("create schedule room")
            // The second argument is the room type key that StartRoomActivity receives; each
            // option passes its own key.
            StartRoomActivity.goToStartRoomActivity(requireActivity() as Activity, "schedule")
            dismiss()
        }

        binding.llPublicChat.setOnClickListener {

            MixpanelAnalytic.getInstance(requireActivity()).trackEvent("create public live room")
            StartRoomActivity.goToStartRoomActivity(requireActivity() as Activity, "start")
            dismiss()
        }

        binding.llMyFolowerRoom.setOnClickListener {

            MixpanelAnalytic.getInstance(requireActivity()).trackEvent("create my followers room")
            StartRoomActivity.goToStartRoomActivity(
                requireActivity() as Activity,
                "my_followers"
            )
            dismiss()
        }

        binding.llPeopelIChoose.setOnClickListener {

            MixpanelAnalytic.getInstance(requireActivity())
                .trackEvent("create people i choose room")
            StartRoomActivity.goToStartRoomActivity(requireActivity() as Activity, "people_choose")
            dismiss()
        }

        binding.llOneToOne.setOnClickListener {

            MixpanelAnalytic.getInstance(requireActivity()).trackEvent("create one to one room")
            StartRoomActivity.goToStartRoomActivity(requireActivity() as Activity, "one_to_one")
            dismiss()
        }


        // A missing preference falls back to "0", so users with no stored value are treated as
        // non-ambassadors.
        if(Prefs.getString(SharedPrefClass.is_ambassador(), "0") == "1")
        {
            // roomType and its flags are nullable, and only an explicit true shows an option. For
            // example, an ambassador with a null roomType still gets all three options hidden.
            if(Utility.roomType?.myFolloweRoom == true)
            {
                binding.llMyFolowerRoom.visibility = View.VISIBLE
            }else
            {
                binding.llMyFolowerRoom.visibility = View.GONE
            }


            if(Utility.roomType?.oneToOneRoom == true)
            {
                binding.llOneToOne.visibility = View.VISIBLE
            }else
            {
                binding.llOneToOne.visibility = View.GONE
            }

            if(Utility.roomType?.peopleIChooseRoom == true)
            {
                binding.llPeopelIChoose.visibility = View.VISIBLE
            }else
            {
                binding.llPeopelIChoose.visibility = View.GONE
            }

        }else
        {
            // Non-ambassadors lose all three restricted options. Schedule and public are never
            // touched here, so they keep the visibility set in the layout.
            binding.llOneToOne.visibility = View.GONE
            binding.llMyFolowerRoom.visibility = View.GONE
            binding.llPeopelIChoose.visibility = View.GONE
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Placeholder content for the bare dialog. The fragment later sets the view from
        // onCreateView as the dialog's content.
        val parent = ConstraintLayout(requireActivity())
        parent.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val dialog = BottomSheetDialog(requireActivity())
        // Must come before setContentView, because window features cannot be requested once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(parent);
        // The transparent window background means only the inflated layout's own background is
        // drawn.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        // A tap outside the sheet cancels it, with the same outcome as the back image.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }




}
