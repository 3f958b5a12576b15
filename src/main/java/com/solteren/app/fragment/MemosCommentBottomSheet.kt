package com.solteren.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solteren.app.R

/**
 * A simple [Fragment] subclass.
 * Use the [MemosCommentBottomSheet.newInstance] factory method to
 * create an instance of this fragment.
 */
class MemosCommentBottomSheet : BottomSheetDialogFragment() {
    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the same transparent sheet theme as the other bottom sheets. It has to be set
        // before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.transParentBottomSheetDialogTheme)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_memos_comment_bottom_sheet, container, false)
    }

    companion object {
        /**
         * No arguments are put in a Bundle, so nothing here survives recreation except the layout.
         */
        fun newInstance(): MemosCommentBottomSheet {
            val fragment = MemosCommentBottomSheet()
            return fragment
        }
    }
}
