/*
 * Shows two three-column grids of UserDetails, one with an adapter given "1" and one with "2", and
 * both send item clicks back to this activity. recyclerViewReload empties the two backing lists,
 * then builds fresh adapters from copies of those lists with duplicates removed.
 */
package com.solteren.app.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.solteren.app.R
import com.solteren.app.adaptor.OpenRelationSheepAdapter
import com.solteren.app.databinding.ActivityOpenRelationSheepBinding
import com.solteren.app.models.UserDetails

class OpenRelationSheepActivity : AppCompatActivity(),
    OpenRelationSheepAdapter.ItemClickListener {

    var binding: ActivityOpenRelationSheepBinding? = null
    lateinit var context: Context

    private var spikerList: ArrayList<UserDetails> = ArrayList()
    private var lisnearList: ArrayList<UserDetails> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=DataBindingUtil.setContentView(this, R.layout.activity_open_relation_sheep)
        context = this@OpenRelationSheepActivity

        recyclerViewReload()

    }

    fun recyclerViewReload() {
        spikerList.clear()
        lisnearList.clear()
        runOnUiThread {
            // LinkedHashSet drops duplicates by equality and keeps the first-seen order. The lists
            // were cleared just above, so this copy is empty.
            var arraymodel: ArrayList<UserDetails> = ArrayList(LinkedHashSet(spikerList))
            val adapter = OpenRelationSheepAdapter(baseContext, arraymodel, "1")
            adapter.setClickListener(this@OpenRelationSheepActivity)
            binding!!.rvSpicker.layoutManager = GridLayoutManager(this, 3)
            binding!!.rvSpicker.adapter = adapter
            adapter.notifyDataSetChanged()
            // Clearing the pool discards views cached for the previous adapter so the new adapter
            // does not reuse them.
            binding!!.rvSpicker.recycledViewPool.clear()

            arraymodel= ArrayList(LinkedHashSet(lisnearList))
            var adapter1 = OpenRelationSheepAdapter(baseContext, arraymodel, "2")
            binding!!.rvLisnear.layoutManager = GridLayoutManager(this, 3)
            adapter1.setClickListener(this@OpenRelationSheepActivity)
            binding!!.rvLisnear.adapter = adapter1
            adapter1.notifyDataSetChanged()
            binding!!.rvLisnear.recycledViewPool.clear()


        }
    }

    /**
     * The clicked view, position and user id are ignored; every click leads to the same call.
     */
    override fun onItemClick(view: View?, position: Int,userid:String?) {
        chatListBottomShee()
    }

    private fun chatListBottomShee() {
    }
}
