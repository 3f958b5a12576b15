/*
 * Shows a bottom sheet for editing a scheduled item's title, description, date and time.
 * newInstance stores a UTC server timestamp, title and description as arguments, and onViewCreated
 * parses the timestamp into the shared calender and fills the text fields. The date and time
 * pickers read their defaults from calender and write the user's choices back into it. The confirm
 * button passes that same calender and the trimmed texts to the listener given through
 * scheduleUpdateListener(), then dismisses; if no listener was set, the edit is dropped but the
 * sheet still closes.
 */
package com.solteren.app.fragment

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solteren.app.R
import com.solteren.app.databinding.BottomDialogUpdateRoomBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ScheduleUpdateBottomSheet : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; touching it before then throws, since it is lateinit.
     */
    lateinit var binding: BottomDialogUpdateRoomBinding
    private var scheduleUpdateListener: ScheduleUpdateListener? = null
    /**
     * Set by the date picker with no zero padding, e.g. year Y, month index 2, day 5 gives
     * "Y-3-5".
     */
    private var scheduleDate = ""
    private var scheduleTime = ""
    /**
     * The one Calendar holding the edited moment; both pickers start from it and change it in
     * place, and this same instance is handed to the listener.
     */
    val calender = Calendar.getInstance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_dialog_update_room, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Forces the sheet fully open so the whole form shows without dragging it up.
        val dialog = dialog
        if (dialog is BottomSheetDialog) {
            val bottomSheetDialog = dialog
            bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // 'Z' is a quoted literal, so the UTC zone set here decides how the server time is read.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        sdf.timeZone = java.util.TimeZone.getTimeZone("UTC")
        // The parsed instant replaces the calendar's time and becomes the starting point for both
        // pickers; a missing argument falls back to an empty string.
        calender.time = sdf.parse(arguments?.getString("scheduleDate") ?: "")

        // EDITABLE buffer lets the user change the prefilled text in place.
        binding.etName.setText(arguments?.getString("title") ?: "", TextView.BufferType.EDITABLE)
        binding.etDescription.setText(arguments?.getString("description") ?: "", TextView.BufferType.EDITABLE)

        binding.lldateOfBirth.setOnClickListener {
            dateSelction()
        }

        binding.tvTimeOfDay.setOnClickListener {
            timSelection()
        }


        binding.btnClosed.setOnClickListener {
            dismiss()
        }

        binding.llscheduleChat.setOnClickListener {
            // The listener gets the live calender object, so it sees every picker change made
            // before this tap.
            scheduleUpdateListener?.onUpdate(calender, binding.etName.text.trim().toString(), binding.etDescription.text.trim().toString())
            dismiss()
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Only an empty placeholder; as with any DialogFragment, the view from onCreateView then
        // becomes the dialog's content.
        val contentView = ConstraintLayout(requireActivity())

        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        contentView.layoutParams = layoutParams

        val dialog = BottomSheetDialog(requireActivity(), R.style.AppBottomSheetDialogThemeLight2)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(contentView)
        // Transparent window so the sheet's themed background shows instead of a plain rectangle.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    private fun dateSelction() {
        // Despite its name, this holds the year; month is zero-based, as DatePickerDialog expects.
        val selectedDate = calender.get(Calendar.YEAR)
        val selectedMonth = calender.get(Calendar.MONTH)
        val selectedDay = calender.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(requireContext(), DatePickerDialog.OnDateSetListener { datePicker, year, month, day ->
            binding.tvDate.text = day.toString()
            // DatePicker months are zero-based, so index 0 is shown as "1".
            binding.tvMonths.text = "${month + 1}"
            binding.tvYears.text = year.toString()
            // Replaces only the date, keeping the hour and minute already in calender.
            calender.set(year, month, day, calender.get(Calendar.HOUR_OF_DAY), calender.get(Calendar.MINUTE))
            scheduleDate = "$year-${month + 1}-$day"
            scheduleTime = android.text.format.DateFormat.format("hh:mm:ss", calender.time).toString()
            binding.tvTimeOfDay.text = android.text.format.DateFormat.format("hh:mm a", calender.time)
        }, selectedDate, selectedMonth, selectedDay)
        // Days before today can't be picked.
        datePickerDialog.datePicker.minDate = System.currentTimeMillis()
        datePickerDialog.show()
    }

    private fun timSelection() {


        val hour: Int = calender.get(Calendar.HOUR_OF_DAY)
        val minute: Int = calender.get(Calendar.MINUTE)

        val timeDialog = TimePickerDialog(
            requireActivity(),
            { view, hourOfDay, minutes ->
                calender.set(Calendar.HOUR_OF_DAY, hourOfDay)
                calender.set(Calendar.MINUTE, minutes)

                // The label is always 12-hour, e.g. 14:05 shows as "02:05 PM", even when the
                // picker below runs in 24-hour mode.
                binding.tvTimeOfDay.text = android.text.format.DateFormat.format("hh:mm a", calender.time)
                scheduleTime = android.text.format.DateFormat.format("hh:mm:ss", calender.time).toString()
            },
            hour,
            minute,
            android.text.format.DateFormat.is24HourFormat(activity)
        )
        timeDialog.show()

    }


    /**
     * Returns this so it can be chained after newInstance before show().
     */
    fun scheduleUpdateListener(scheduleUpdateListener: ScheduleUpdateListener): ScheduleUpdateBottomSheet {
        this.scheduleUpdateListener = scheduleUpdateListener
        return this
    }


    interface ScheduleUpdateListener {

        fun onUpdate(calendar: Calendar, title: String, description: String)
    }

    companion object {
        /**
         * Keys must match the ones read in onViewCreated; scheduleDate must follow the pattern
         * parsed there, with the literal 'T' and 'Z'.
         */
        fun newInstance(scheduleDate: String, title: String, description: String): ScheduleUpdateBottomSheet {
            val bundle = Bundle()
            bundle.putString("scheduleDate", scheduleDate)
            bundle.putString("title", title)
            bundle.putString("description", description)
            val sheet = ScheduleUpdateBottomSheet()
            sheet.arguments = bundle
            return sheet
        }
    }


}
