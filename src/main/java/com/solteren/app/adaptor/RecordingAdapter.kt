/*
 * Lists recordings as numbered rows and marks one of them with a play icon. playPosition holds the
 * marked row and starts at 0. A tap moves the mark, reports the tapped Recording to the
 * RecordingItemSelectListener, and redraws all rows so that only the new row shows the icon.
 */
package com.solteren.app.adaptor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solteren.app.R
import com.solteren.app.databinding.ItemRecordingBinding
import com.solteren.app.models.Recording

class RecordingAdapter(
    private val recordingList: List<Recording>?,
    private val recordingItemSelectListener: RecordingItemSelectListener
) : RecyclerView.Adapter<RecordingAdapter.RecordingViewHolder>() {

    var playPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordingViewHolder {
        val binding: ItemRecordingBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_recording,
                parent, false
            )
        return RecordingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecordingViewHolder, position: Int) {
        // Labels are one-based, taken from the position, so position 0 shows "Recording 1"; no
        // field of the Recording itself is shown.
        holder.binding.tvRecording.text = "Recording ${position + 1}"
        // INVISIBLE keeps the icon's space in the row, unlike GONE.
        if (position == playPosition) holder.binding.ivPlay.visibility = View.VISIBLE
        else holder.binding.ivPlay.visibility = View.INVISIBLE

        holder.itemView.setOnClickListener {
            playPosition = position
            recordingItemSelectListener.onRecordingSelect(recordingList?.get(position))
            // Redrawing every row is what clears the icon from the row that was marked before.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return recordingList?.size ?: 0
    }

    inner class RecordingViewHolder(val binding: ItemRecordingBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    interface RecordingItemSelectListener {
        fun onRecordingSelect(recording: Recording?)
    }
}
