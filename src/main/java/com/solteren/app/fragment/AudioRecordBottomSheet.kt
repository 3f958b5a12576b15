/*
 * Presents a full-screen bottom sheet for audio recording. When the dialog shows, it stretches the
 * sheet to the parent's height and expands it. When the view is created, it tints the host
 * activity's action bar, asks Utility to request microphone and storage permissions, and wires the
 * start button to recordAudio. Results that come back through onActivityResult with the stored
 * request code are reported with a toast.
 */
package com.solteren.app.fragment

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solteren.app.R
import com.solteren.app.databinding.FragmentAudioRecordBottomSheetBinding
import com.solteren.app.utility.Utility

class AudioRecordBottomSheet : BottomSheetDialogFragment() {

    lateinit var binding: FragmentAudioRecordBottomSheetBinding
    private val AUDIO_FILE_PATH = Environment.getExternalStorageDirectory().path + "/recorded_audio.wav"
    /**
     * Compared with requestCode in onActivityResult, so only results that carry this code produce
     * a toast.
     */
    private var REQUEST_RECORD_AUDIO = 0

    companion object {
        fun newInstance() = AudioRecordBottomSheet()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate before onCreateDialog runs, and onCreateDialog picks it up
        // through theme.
        setStyle(STYLE_NORMAL, R.style.transParentBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The sheet container exists only once the dialog is shown, so its height and state are
        // adjusted in the show listener. design_bottom_sheet is the Material id of that container.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheet =
                (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val sheetBehavior = BottomSheetBehavior.from(it)
                setupFullHeight(it)
                // Expanding skips the collapsed peek height, so the sheet opens at the full height
                // set just before.
                sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    /**
     * Only the height is replaced with MATCH_PARENT, and the sheet's other layout params are kept.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_audio_record_bottom_sheet,
            container,
            false
        )

        // The host must be an AppCompatActivity, otherwise the cast throws. If it has no action
        // bar, the tint is skipped.
        val actionBar = (activity as AppCompatActivity?)!!.supportActionBar
        if (actionBar != null) {
            (activity as AppCompatActivity?)!!.supportActionBar!!.setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.primary
                    )
                )
            )
        }

        // Both permissions are requested each time the view is created, before the user presses
        // the start button.
        Utility.requestPermission(requireActivity(), Manifest.permission.RECORD_AUDIO)
        Utility.requestPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)

        binding.btnStartAudio.setOnClickListener {
            recordAudio()
        }

        return binding.root

    }

    fun recordAudio(){
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_RECORD_AUDIO) {
            // Result codes other than OK and CANCELED show no message.
            when (resultCode) {
                Activity.RESULT_OK -> {
                    Toast.makeText(requireContext(), "Audio recorded successfully!", Toast.LENGTH_LONG).show()
                }
                Activity.RESULT_CANCELED -> {
                    Toast.makeText(requireContext(), "Audio was not recorded", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
