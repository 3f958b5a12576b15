/*
 * Shows a data-bound podcast screen. onCreate sets the binding first, because the helpers after it
 * dereference it with !!. It then attaches a vertical list adapter and a three-column grid adapter
 * over the activity's lists, and finally appends one styled TextView chip per label into a
 * container.
 */
package com.solteren.app.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solteren.app.R
import com.solteren.app.adaptor.PodCastAdapter
import com.solteren.app.adaptor.SearchItemAdapter
import com.solteren.app.databinding.ActivityPodCastBinding
import com.solteren.app.models.UpcommingSxsw
import java.util.ArrayList

class PodCastActivity : AppCompatActivity() {

    /**
     * This stays null until onCreate assigns it, so each helper must run after setContentView.
     */
    var binding: ActivityPodCastBinding? = null
    lateinit var context: Context
    lateinit var searchAdapter: SearchItemAdapter
    lateinit var poadAdapter: PodCastAdapter
    private var poadList: ArrayList<UpcommingSxsw> = ArrayList()
    private var searchList: ArrayList<String> = ArrayList()
    val list_text = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pod_cast)

        // set context
        context = this@PodCastActivity

        // init POAD recyclerView load
        loadPoadRecyclerView()

        // init search recyclerview load
        searchRecyclerLoad()

        inflatelayout()
    }

    private fun inflatelayout() {

        // Duplicate labels are kept, so each one still gets its own chip with a distinct id, and
        // calling this again would append five more.
        list_text.add("Relationships")
        list_text.add("Live Experience")
        list_text.add("Guided")
        list_text.add("Live Experience")
        list_text.add("Relationships")


        // One LayoutParams instance is shared by every chip, giving each a 5-pixel margin on all
        // sides.
        val lparams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        lparams.setMargins(5, 5, 5, 5)

        for (i in list_text.indices) {
            val textView = TextView(applicationContext)
            textView.text = list_text[i]
            // The height and padding values are raw pixels, not dp.
            textView.height = 70
            textView.textSize = 16f
            textView.gravity = Gravity.CENTER
            textView.setTextColor(Color.parseColor("#ffffff"))
            textView.background = resources.getDrawable(R.drawable.rounded_corner_intrest)
            // Ids start at 1 (so the five chips get 1 to 5), while the tag keeps the zero-based
            // index.
            textView.id = i + 1
            textView.layoutParams = lparams
            textView.tag = i
            textView.setPadding(20, 10, 20, 10)

            binding?.vContainer!!.addView(textView)
        }


    }

    private fun loadPoadRecyclerView() {
        val mLayoutManage: RecyclerView.LayoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding!!.podCastRecyclerView.layoutManager = mLayoutManage
        // With nested scrolling off, the list scrolls together with its parent.
        binding!!.podCastRecyclerView.isNestedScrollingEnabled = false
        poadAdapter = PodCastAdapter(this, poadList)
        binding!!.podCastRecyclerView.adapter = poadAdapter
    }

    private fun searchRecyclerLoad() {

        val mLayoutManage: LinearLayoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding!!.searchRecyclerview.layoutManager = mLayoutManage
        // This replaces the horizontal manager set just above, so a three-column grid is what
        // takes effect.
        binding!!.searchRecyclerview.layoutManager = GridLayoutManager(this, 3)
        binding!!.searchRecyclerview.isNestedScrollingEnabled = false

        searchAdapter = SearchItemAdapter(this, searchList)
        binding!!.searchRecyclerview.adapter = searchAdapter
    }


}
