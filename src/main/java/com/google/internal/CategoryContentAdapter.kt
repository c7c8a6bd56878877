/*
 * Shows a play content list that grows by pages: submit replaces or appends the wrapped contents,
 * and each row's tap hands its content to the callback given at construction.
 */
package com.google.internal

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dordarix.dordarix.R
import com.dordarix.model.rp.RpContentList

/** A play contents list: name, area, category and price of each content; a tap opens it. */
class CategoryContentAdapter(
    private val onContentClick: (RpContentList.DataBean.ContentsBean) -> Unit,
) : RecyclerView.Adapter<CategoryContentAdapter.Holder>() {
    val items = ArrayList<ContentListItem>()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.requireViewById(R.id.title)
        val desc: TextView = view.requireViewById(R.id.desc)
        val price: TextView = view.requireViewById(R.id.price)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submit(contents: List<RpContentList.DataBean.ContentsBean>, append: Boolean) {
        // append false starts over (a first page), true adds after what is shown.
        if (!append) items.clear()
        contents.mapTo(items) { ContentListItem.ContentItem(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_category_content, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The cast holds because submit only adds ContentItem entries.
        val content = (items[position] as ContentListItem.ContentItem).content
        holder.title.text = content.name
        // Missing parts are left out: sido "A", no gugun and category "B" give "A · B".
        holder.desc.text = listOfNotNull(content.short_address?.sido, content.short_address?.gugun, content.category?.name)
            .joinToString(" · ")
        // A price of 20 percent and discount 15000 reads "20% 15,000원" (grouping by the default
        // locale); no price gives an empty text.
        holder.price.text = content.price?.let { "${it.percent}% ${"%,d".format(it.discount)}원" }.orEmpty()
        holder.itemView.setOnClickListener { onContentClick(content) }
    }
}
