package com.dordarix.base.view.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The view holder of the app's list adapters. */
open class NBViewHolder(view: View) : RecyclerView.ViewHolder(view)

/** A list adapter over items [M] with the app's view holders; subclasses bind their items. */
abstract class NBRecyclerAdapter<M : Any> : RecyclerView.Adapter<NBViewHolder>() {
    override fun onBindViewHolder(defaultViewHolder: NBViewHolder, position: Int) {}
}
