/*
 * Finds each view of the layout once, when it is built. requireViewById throws when an id is not
 * in the inflated layout, so the layout and these fields must change together.
 */
package com.dordarix.dordarix.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dordarix.dordarix.R
import com.google.internal.SimpleDataBinding

/** Binding of `activity_review_photo_detail_stay`: a stay review's pictures [rv] and its texts over them ([layoutOverlay]). */
class ActivityReviewPhotoDetailStayBinding(root: View) : SimpleDataBinding(root) {
    @JvmField val rv: RecyclerView = root.requireViewById(R.id.rv)
    @JvmField val layoutOverlay: View = root.requireViewById(R.id.layoutOverlay)
    @JvmField val layoutContent: View = root.requireViewById(R.id.layoutContent)
    @JvmField val llPrevious: View = root.requireViewById(R.id.llPrevious)
    @JvmField val rlClose: View = root.requireViewById(R.id.rlClose)
    @JvmField val ivExpand: ImageView = root.requireViewById(R.id.ivExpand)
    @JvmField val tvExpand: TextView = root.requireViewById(R.id.tvExpand)
    @JvmField val tvContent: TextView = root.requireViewById(R.id.tvContent)
    @JvmField val tvTitle: TextView = root.requireViewById(R.id.tvTitle)
    @JvmField val tvDate: TextView = root.requireViewById(R.id.tvDate)
    @JvmField val tvCreator: TextView = root.requireViewById(R.id.tvCreator)
    @JvmField val tvProduct: TextView = root.requireViewById(R.id.tvProduct)
    @JvmField val tvIndex: TextView = root.requireViewById(R.id.tvIndex)

    companion object {
        // The view is inflated with no parent and is not attached, so the caller must set it as
        // its content. The root's layout params from the XML are not applied.
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ActivityReviewPhotoDetailStayBinding(inflater.inflate(R.layout.activity_review_photo_detail_stay, null, false))
    }
}
