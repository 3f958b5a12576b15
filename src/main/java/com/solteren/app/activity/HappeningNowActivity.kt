/*
 * Builds a mostly static screen from three parts, all set up once in onCreate: a vertical list
 * backed by hapeenigList, a three-column grid backed by searchList, and a row of label views added
 * to vContainer by inflatelayout. Both lists start empty and nothing in this class adds to them,
 * so each adapter is handed an empty list. The labels come from a fixed set of five strings. The
 * back arrow is the only control wired here.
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
import com.solteren.app.adaptor.HeppenigNowAdaptor
import com.solteren.app.adaptor.SearchItemAdapter
import com.solteren.app.databinding.ActivityHappeningNowBinding
import com.solteren.app.models.HappeningNow

class HappeningNowActivity : AppCompatActivity() {
    var binding: ActivityHappeningNowBinding? = null
    lateinit var context: Context
    lateinit var hapeenigAdapter: HeppenigNowAdaptor
    lateinit var searchAdapter: SearchItemAdapter
    private var hapeenigList = ArrayList<HappeningNow>()
    private var searchList : ArrayList<String> = ArrayList<String>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_happening_now)
        context = this

        binding!!.imgBack.setOnClickListener{
            onBackPressed()
        }

        loadRecyclerView()
        searchRecyclerLoad()
        inflatelayout()
    }
    /**
     * This is a field rather than a local, so each call to inflatelayout appends five more
     * entries; onCreate calls it only once.
     */
    val list_text: ArrayList<String> = ArrayList()
    private fun inflatelayout() {
        list_text.add("Relationships")
        list_text.add("Live Experience")
        list_text.add("Guided")
        list_text.add("Live Experience")
        list_text.add("Relationships")
        // One LayoutParams object, with 5 px margins on every side, is shared by all the label
        // views.
        val params =  LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
        params.setMargins(5,5,5,5)

        for (i in 0 until list_text.size) {
            val textView = TextView(applicationContext)
            textView.text = list_text[i]
            // setHeight takes pixels, so 70 does not scale with screen density, while textSize 16f
            // is read as sp.
            textView.height=70
            textView.textSize=16f
            textView.gravity= Gravity.CENTER
            textView.setTextColor(Color.parseColor("#ffffff"))
            textView.background =resources.getDrawable(R.drawable.rounded_corner_intrest)
            // Ids run from 1 to 5, while the tags hold the list index, 0 to 4.
            textView.id = i + 1
            textView.layoutParams=params
            textView.tag=i
            textView.setPadding(20, 10, 20, 10)
            binding!!.vContainer.addView(textView)
        }
    }


    private fun loadRecyclerView() {
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL, false
        )
        binding!!.recyclerViewHappening.setLayoutManager(layoutManager)
        binding!!.recyclerViewHappening.setNestedScrollingEnabled(false)
        // The adapter receives the same list object that this activity keeps in hapeenigList.
        hapeenigAdapter = HeppenigNowAdaptor(context, hapeenigList)
        binding!!.recyclerViewHappening.setAdapter(hapeenigAdapter)
    }


    private fun searchRecyclerLoad() {
        val search_layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(
            context,
            RecyclerView.HORIZONTAL, false
        )
        // This horizontal manager is replaced at once by the three-column grid on the next line,
        // so only the grid takes effect.
        binding!!.searchRecyclerview.setLayoutManager(search_layoutManager)
        binding!!.searchRecyclerview.setLayoutManager(GridLayoutManager(context,3))
        binding!!.searchRecyclerview.setNestedScrollingEnabled(false)

        searchAdapter =SearchItemAdapter(context,searchList)
        binding!!.searchRecyclerview.setAdapter(searchAdapter)
    }
}
