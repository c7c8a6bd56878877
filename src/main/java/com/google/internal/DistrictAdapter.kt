/*
 * Shows district addresses as a list with at most one marked row. setItems replaces the list and
 * clears the mark. Binding marks the row at selectedPosition. A tap moves the mark, redraws the
 * old and new rows, then reports the tapped index to onDistrictSelected.
 */
package com.google.internal

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dordarix.dordarix.R
import com.dordarix.model.rp.RpDistrict

/** The district search's rows: each district's address; a tap reports the row's index and marks it. */
class DistrictAdapter : RecyclerView.Adapter<DistrictAdapter.Holder>() {
    val items = ArrayList<RpDistrict.DistrictBean>()
    /**
     * NO_POSITION means no row is marked; setItems resets to it so an index from the old list
     * never marks a row of the new one.
     */
    var selectedPosition = RecyclerView.NO_POSITION
    var onDistrictSelected: ((Int) -> Unit)? = null

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(districts: List<RpDistrict.DistrictBean>) {
        items.clear()
        items.addAll(districts)
        selectedPosition = RecyclerView.NO_POSITION
        notifyDataSetChanged()
    }

    /**
     * The root of item_district must itself be a TextView, or this cast throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_district, parent, false) as TextView)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = items[position].formatted_address
        holder.text.isSelected = position == selectedPosition
        holder.text.setOnClickListener {
            // The position is read at tap time, since rows may have moved since binding;
            // NO_POSITION means the row is leaving the list, so the tap does nothing.
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            val old = selectedPosition
            selectedPosition = index
            if (old != RecyclerView.NO_POSITION) notifyItemChanged(old)
            notifyItemChanged(index)
            onDistrictSelected?.invoke(index)
        }
    }
}
