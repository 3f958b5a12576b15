/*
 * Sets up a screen with a wrapped row of label TextViews and two RecyclerViews, one for search
 * items and one for upcoming rooms. onCreate stores the activity as context before building either
 * list, because both layout managers and adapters read it. The two backing lists start empty and
 * nothing here adds to them, so the adapters show only what they get elsewhere. The labels are
 * built in code from list_text and added to vContainer.
 */
package com.solteren.app.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solteren.app.R
import com.solteren.app.adaptor.SearchItemAdapter
import com.solteren.app.adaptor.UpComingRoomsAdapter
import com.solteren.app.databinding.ActivityUpComingRoomsBinding
import com.solteren.app.models.Upcomming

class UpComingRoomsActivity : AppCompatActivity() {
    var binding: ActivityUpComingRoomsBinding? = null
    /**
     * Assigned in onCreate; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    lateinit var upcomigAdapter: UpComingRoomsAdapter
    lateinit var searchAdapter: SearchItemAdapter
    private var upComingList = ArrayList<Upcomming>()
    private var searchList = ArrayList<String>()


    /**
     * Label texts that inflatelayout adds and turns into TextViews, one per entry in order.
     */
    val list_text = ArrayList<String>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_up_coming_rooms)
        // Must come before the two loaders, which pass context to their layout managers and
        // adapters.
        context = this
        searchRecyclerLoad()
        upComingRecyclerView()
        inflatelayout()
    }

    private fun inflatelayout() {
        list_text.add("Relationships")
        list_text.add("Live Experience")
        list_text.add("Guided")
        list_text.add("Live Experience")
        list_text.add("Relationships")
        val lparams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Margins, padding and the height of 70 are raw pixels, and one params object is shared by
        // every label.
        lparams.setMargins(5, 5, 5, 5)
        for (i in list_text.indices) {
            val textView = TextView(applicationContext)
            textView.text = list_text[i]
            textView.height = 70
            textView.textSize = 16f
            textView.gravity = Gravity.CENTER
            textView.setTextColor(Color.parseColor("#ffffff"))
            textView.background = resources.getDrawable(R.drawable.rounded_corner_intrest)
            // Ids start at 1 while the tag keeps the zero-based index; e.g. the third label gets
            // id 3 and tag 2.
            textView.id = i + 1
            textView.layoutParams = lparams
            textView.tag = i
            textView.setPadding(20, 10, 20, 10)
            binding!!.vContainer.addView(textView)
        }
    }

    private fun searchRecyclerLoad() {

        val layoutMAnager: RecyclerView.LayoutManager = LinearLayoutManager(
            context,
            RecyclerView.HORIZONTAL,
            false
        )
        binding!!.searchRecyclerview.setLayoutManager(layoutMAnager)
        // This grid manager replaces the horizontal one set just above, so search items lay out
        // three per row.
        binding!!.searchRecyclerview.setLayoutManager(GridLayoutManager(this, 3))

        // Turned off so the list does not scroll on its own inside its parent and scrolls with the
        // page instead.
        binding!!.searchRecyclerview.setNestedScrollingEnabled(false)
        searchAdapter = SearchItemAdapter(context, searchList)
        binding!!.searchRecyclerview.setAdapter(searchAdapter)
    }

    private fun upComingRecyclerView() {

        val layoutMAnager: RecyclerView.LayoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )
        binding!!.upcomigRoomRecyclerView.setLayoutManager(layoutMAnager)
        binding!!.upcomigRoomRecyclerView.setNestedScrollingEnabled(false)
        // The adapter gets the same list object, so changes to upComingList show after the adapter
        // is notified.
        upcomigAdapter = UpComingRoomsAdapter(context, upComingList)
        binding!!.upcomigRoomRecyclerView.setAdapter(upcomigAdapter)
    }

}
