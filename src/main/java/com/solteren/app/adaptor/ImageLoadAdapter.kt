/*
 * Shows the user's images followed by one trailing tile for adding an image, and passes taps on an
 * image's delete button or "set as profile" text to an ItemClickListener. getItemCount reports one
 * more than the data size, and getItemViewType gives the last position the add-tile type, so
 * onCreateViewHolder and onBindViewHolder choose the layout and holder from that type. Local
 * images are drawn from an in-memory bitmap, and all others are loaded from their path with Glide.
 * profileUrl holds the selected profile image path, and setAsProfileImage stores it and rebinds so
 * the matching image shows its profile marker.
 */
package com.solteren.app.adaptor

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.solteren.app.R
import com.solteren.app.models.ImageModel

class ImageLoadAdapter internal constructor(
    private val mcontext: Context,
    private var mData: ArrayList<ImageModel>,
    private val mClickListener: ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Path of the image marked as profile, or "--" when none is set; each bound item's imagePath
     * is compared with it.
     */
    private var profileUrl: String = "--"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type comes from getItemViewType, so only the last position gets the add-tile
        // layout.
        val holder: RecyclerView.ViewHolder = if (viewType == BIND_ADD_IMAGE_VIEW) {
            val view = LayoutInflater.from(mcontext).inflate(R.layout.view_add_image, parent, false)
            ViewAddHolder(view)
        } else {
            val view = LayoutInflater.from(mcontext).inflate(R.layout.user_image_item, parent, false)
            ViewHolder(view)
        }

        return holder
    }

    override fun onBindViewHolder(mainHolder: RecyclerView.ViewHolder, position: Int) {

        // The add tile has no data item because its position equals mData.size, so this branch
        // must not index mData.
        if (mainHolder.itemViewType == BIND_ADD_IMAGE_VIEW) {
            val holder = mainHolder as ViewAddHolder
            holder.itemView.setOnClickListener { mClickListener.addImage() }
        } else {
            val holder = mainHolder as ViewHolder

            // Resets the recycled view's image before the branch below sets the new one.
            holder.imageView.setImageResource(R.drawable.camera_icon)

            // Local items carry their bitmap, and every other type is loaded by path, with
            // app_icon shown until Glide finishes.
            if (mData[position].imagetype == IMAGE_TYPE_LOCAL) {
                holder.imageView.setImageBitmap(mData[position].bitmap)
            } else {
                Glide.with(mcontext).load(mData[position].imagePath)
                    .placeholder(R.drawable.app_icon).into(holder.imageView)
            }

            // The handler uses the position from bind time. A local image goes to onItemClick, and
            // any other type goes to deleteImageProfile with its type as a string (type 2 gives
            // "2") and its path.
            holder.imgCancel.setOnClickListener {
                if (mData[position].imagetype == IMAGE_TYPE_LOCAL) {
                    mClickListener.onItemClick(mData[position])
                } else {
                    val imageType = "" + mData[position].imagetype;
                    val imageUrl = mData[position].imagePath

                    mClickListener.deleteImageProfile(imageType, imageUrl, mData[position])
                }
            }


            // Both branches set visibility so a recycled view never keeps the previous row's
            // marker.
            if (profileUrl == mData[position].imagePath) {
                holder.profileImage.visibility = View.VISIBLE
            } else {
                holder.profileImage.visibility = View.GONE
            }

            val mModel = mData[position]

            // Only server images (type 2) show "set as profile". Under-review (3), local (4) and
            // any other type show the under-review label instead.
            when (mModel.imagetype) {
                IMAGE_TYPE_SERVER -> {
                    holder.tvSetProfileImage.visibility = View.VISIBLE
                    holder.tvUnderReview.visibility = View.GONE;
                }


                IMAGE_UNDER_REVIEW -> {
                    holder.tvSetProfileImage.visibility = View.GONE
                    holder.tvUnderReview.visibility = View.VISIBLE;

                }

                else -> {
                    holder.tvSetProfileImage.visibility = View.GONE
                    holder.tvUnderReview.visibility = View.VISIBLE;
                }
            }


            // A local or under-review image reports imageNotApproved, and any other type passes
            // its path to setAsProfileImage.
            holder.tvSetProfileImage.setOnClickListener {

                if (mModel.imagetype == IMAGE_TYPE_LOCAL || mModel.imagetype == IMAGE_UNDER_REVIEW) {
                    mClickListener.imageNotApproved()
                } else {
                    mClickListener.setAsProfileImage(mModel.imagePath)
                }

            }

        }

    }

    override fun getItemCount(): Int {
        // The extra item is the add tile, so empty data still yields one item, the tile at
        // position 0.
        return mData.size + 1
    }

    /**
     * Keeps the given list itself rather than a copy, then rebinds every row.
     */
    fun updateList(list: ArrayList<ImageModel>) {
        mData = list
        Log.i("updateList", list.size.toString() + "")
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // the last position is the "add image" tile
        return if (position == itemCount - 1)
            BIND_ADD_IMAGE_VIEW
        else
            BIND_IMAGE_VIEW

    }

    /**
     * Valid only for image positions, from 0 to mData.size minus 1. The add tile's position has no
     * item.
     */
    fun getItem(id: Int): ImageModel {
        return mData[id]
    }

    fun setAsProfileImage(profileImageUrl: String) {
        // An empty path is stored as "--", which is the same as having no selection.
        profileUrl = if (profileImageUrl.isEmpty()) "--" else profileImageUrl

        notifyDataSetChanged()

    }

    fun getSelectedImageUrl(): String {
        return profileUrl
    }


    /**
     * The view types are compared with getItemViewType and the image types with
     * ImageModel.imagetype. That is why BIND_ADD_IMAGE_VIEW and IMAGE_TYPE_SERVER can both be 2.
     */
    companion object {
        const val BIND_IMAGE_VIEW = 1
        const val BIND_ADD_IMAGE_VIEW = 2
        const val IMAGE_TYPE_SERVER = 2
        const val IMAGE_UNDER_REVIEW = 3
        const val IMAGE_TYPE_LOCAL = 4


    }

    interface ItemClickListener {
        fun deleteImageProfile(imageType: String, imagePath: String, model: ImageModel)
        fun addImage()
        fun imageNotApproved()
        fun setAsProfileImage(profileUrl: String)

        fun onItemClick(model: ImageModel)
    }

    internal inner class ViewAddHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }


    /**
     * Looks up the row's child views once per inflated view. Its own onClick does nothing, and the
     * actions are wired to child views during binding.
     */
    inner class ViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        var imageView: ImageView
        var imgCancel: ImageView
        var profileImage: ImageView
        var tvSetProfileImage: TextView
        var tvUnderReview: TextView

        init {
            itemView.setOnClickListener(this)
            imageView = itemView.findViewById(R.id.imageView)
            imgCancel = itemView.findViewById(R.id.imgCancel)
            profileImage = itemView.findViewById(R.id.profileImage)
            tvSetProfileImage = itemView.findViewById(R.id.tvSetProfileImage)
            tvUnderReview = itemView.findViewById(R.id.tvUnderReview)
        }

        override fun onClick(view: View) {

        }
    }
}
