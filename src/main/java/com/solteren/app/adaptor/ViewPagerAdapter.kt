/*
 * Feeds a ViewPager with one slider_image_item page per image string, loading each image through
 * Utility.loadImage and reporting taps on it by position. instantiateItem adds the inflated view
 * to the container and returns that same view as the page key. isViewFromObject matches pages
 * against that key, and destroyItem removes it.
 */
package com.solteren.app.adaptor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.viewpager.widget.PagerAdapter

import com.solteren.app.R
import com.solteren.app.utility.Utility

class ViewPagerAdapter(
    var context: Context,
    var images: List<String>,val onItemClickListener: OnItemClickListener
) : PagerAdapter() {

    var mLayoutInflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int {
        return images.size

    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // This cast and the one in destroyItem need the layout's root to be a LinearLayout; any
        // other root type throws ClassCastException.
        return view == `object` as LinearLayout
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView: View =
            mLayoutInflater.inflate(R.layout.slider_image_item, container, false)

        val imageView: ImageView = itemView.findViewById(R.id.imageViewMain)
        Utility.loadImage(context, images[position], imageView)
        container.addView(itemView)
        imageView.setOnClickListener {
            onItemClickListener.onItemClick(position)
        }
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as LinearLayout)
    }
    interface OnItemClickListener{
        fun onItemClick(position:Int)
    }
}
