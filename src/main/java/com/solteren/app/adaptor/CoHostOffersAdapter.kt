/*
 * Lists co-host offers as cards with accept and reject buttons, and lets the screen change the
 * backing list afterwards. Each card's width is fixed when its holder is created. bind fills the
 * image, names, description, tags and ambassador badge, and the buttons report the row's live
 * position to CoHostRequestListener. The caller then reads the offer with getItem and drops it
 * with removeOffer, or swaps the whole list with updateList.
 */
package com.solteren.app.adaptor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.solteren.app.R
import com.solteren.app.databinding.ItemCoHostOfferBinding
import com.solteren.app.models.CoHostOffers

import java.util.ArrayList

/**
 * The list may be null, which counts as zero items. removeOffer calls removeAt on this same
 * ArrayList, so the list the caller passed in shrinks too.
 */
class CoHostOffersAdapter(
    private val context: Context,
    private var coHostOffersList: ArrayList<CoHostOffers>?,
    private val coHostRequestListener: CoHostRequestListener
) :
    RecyclerView.Adapter<CoHostOffersAdapter.CoHostOfferViewHolder>() {


    interface CoHostRequestListener {
        fun onRequestAccept(position: Int)

        fun onRequestReject(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoHostOfferViewHolder {
        val binding: ItemCoHostOfferBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.item_co_host_offer,
                parent, false
            )

        // With several offers each card is narrower so the next one peeks in
        if (coHostOffersList?.size ?: 0 > 1) {

            // The card width is the screen width minus 45sdp; if 45sdp were 90 px on a 1080 px
            // screen, the card would be 990 px. Width is set only here, so a holder keeps the
            // width chosen at creation even after the list size changes.
            var params = binding.root.layoutParams
            params.width = context.resources.displayMetrics.widthPixels - context.resources.getDimensionPixelSize(R.dimen._45sdp)
            binding.root.layoutParams = params
        } else {
            var params = binding.root.layoutParams
            params.width = context.resources.displayMetrics.widthPixels - context.resources.getDimensionPixelSize(R.dimen._30sdp)
            binding.root.layoutParams = params
        }

        return CoHostOfferViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CoHostOfferViewHolder, position: Int) {
        // Click handlers are reassigned on each bind, which replaces those left from the item the
        // holder showed before.
        holder.bind(coHostOffersList?.get(position))

        holder.binding.tvAccept.setOnClickListener {
            // The listener gets the row's current adapter position. Callers pass it to getItem or
            // removeOffer.
            val currentPosition = holder.adapterPosition
            // A row reports NO_POSITION while it is being removed or before layout, so a tap at
            // that moment is ignored.
            if (currentPosition != RecyclerView.NO_POSITION) {
                coHostRequestListener.onRequestAccept(currentPosition)
            }
        }
        holder.binding.tvReject.setOnClickListener {
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                coHostRequestListener.onRequestReject(currentPosition)
            }
        }
    }

    override fun getItemCount(): Int {
        return if (coHostOffersList == null)
            0
        else
            coHostOffersList?.size ?: 0
    }

    /**
     * Removes one entry and calls notifyItemRemoved, so only that row is animated out instead of
     * every row being rebound.
     */
    fun removeOffer(position: Int) {
        coHostOffersList?.let {
            it.removeAt(position)
        }
        notifyItemRemoved(position)
    }

    fun getItem(position: Int): CoHostOffers? {
        return coHostOffersList?.get(position)
    }

    /**
     * Replaces the list reference and rebinds every row; passing null empties the adapter.
     */
    fun updateList(updatedCoHostOffersList: ArrayList<CoHostOffers>?) {
        coHostOffersList = updatedCoHostOffersList
        notifyDataSetChanged()
    }

    inner class CoHostOfferViewHolder(val binding: ItemCoHostOfferBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(coHostOffers: CoHostOffers?) {

            Glide.with(context)
                .load(coHostOffers?.getImageUrl())
                .placeholder(R.drawable.app_icon)
                .error(R.drawable.app_icon)
                .into(binding.imgProfile)

            binding.tvCreaterName.text = coHostOffers?.getCreatorsName()
            binding.tvOpenRelation.text = coHostOffers?.getName()
            binding.tvDescription.text = coHostOffers?.getDesc()
            binding.tvTags.text = "TAGS: ${coHostOffers?.getTags()}"


            // The badge shows only when isAmbassador() returns 1; a null offer hides it.
            val isAmbessador = coHostOffers?.isAmbassador() == 1
            if (isAmbessador) {
                binding.ivAmb.visibility = View.VISIBLE

            } else {
                binding.ivAmb.visibility = View.GONE
            }


        }


    }
}
