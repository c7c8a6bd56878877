/*
 * Each class here binds one layout, and its companion inflate builds it through inflateInto.
 * inflateInto inflates the layout's root unattached, adds it to the parent only when asked, then
 * hands the root to the binding's constructor. The constructor looks up every view by id once with
 * requireViewById, so a layout that lacks an id throws when the binding is made, not when the
 * field is first used. Both stay filter bindings also keep a CheckInOutModel and rewrite their
 * text views each time it is set.
 */
package com.google.internal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dordarix.dordarix.R
import com.dordarix.dordarix.core.ui.component.views.StayFilterLayout
import com.dordarix.model.dordarixModel.CheckInOutModel

/** Binds [layout] under [parent] (attached or not) and hands the root to [bind]. */
internal inline fun <B> inflateInto(inflater: LayoutInflater, layout: Int, parent: ViewGroup?, attach: Boolean, bind: (View) -> B): B {
    // Inflating with attachToRoot false returns the layout's own root, which still gets layout
    // params from a non-null parent; with true the call would return the parent, and bind would
    // get the wrong view.
    val root = inflater.inflate(layout, parent, false)
    // When attach is true but parent is null, the ?. skips the add and the root stays detached.
    if (attach) parent?.addView(root)
    // bind always receives the layout's root, never the parent, whether or not it was attached.
    return bind(root)
}

/** Binding of `layout_nb_thumbnail`: [d] the picture, [e] the "best" mark, [f] the badge, [c] the favourite area with its icon [b]. */
class vO0(root: View) : SimpleDataBinding(root) {
    /**
     * requireViewById casts its result to the declared field type without a check, so an id whose
     * view has another type throws ClassCastException here.
     */
    val b: ImageView = root.requireViewById(R.id.favoriteIcon)
    val c: FrameLayout = root.requireViewById(R.id.favoriteArea)
    val d: ImageView = root.requireViewById(R.id.thumbnailImage)
    val e: ImageView = root.requireViewById(R.id.bestImage)
    val f: ImageView = root.requireViewById(R.id.badgeImage)

    companion object {
        // @JvmStatic lets Java callers write vO0.inflate(...) instead of going through Companion;
        // the same holds for each binding below.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            inflateInto(inflater, R.layout.layout_nb_thumbnail, parent, attach, ::vO0)
    }
}

/** Binding of `layout_excluded`: [b] the list of the surcharges left out. */
class in0(root: View) : SimpleDataBinding(root) {
    val b: RecyclerView = root.requireViewById(R.id.excludedList)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            inflateInto(inflater, R.layout.layout_excluded, parent, attach, ::in0)
    }
}

/** Binding of `nb_toolbar`. */
class NbToolbarBinding(root: View) : SimpleDataBinding(root) {
    val container: View = root.requireViewById(R.id.container)
    val bgView: View = root.requireViewById(R.id.bgView)
    val leftImg: ImageView = root.requireViewById(R.id.leftImg)
    val rightImg: ImageView = root.requireViewById(R.id.rightImg)
    val title: TextView = root.requireViewById(R.id.title)
    val titleImg: ImageView = root.requireViewById(R.id.titleImg)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            inflateInto(inflater, R.layout.nb_toolbar, parent, attach, ::NbToolbarBinding)
    }
}

/** Binding of `nb_more_btn`. */
class NbMoreBtnBinding(root: View) : SimpleDataBinding(root) {
    val tvMore: TextView = root.requireViewById(R.id.tvMore)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            inflateInto(inflater, R.layout.nb_more_btn, parent, attach, ::NbMoreBtnBinding)
    }
}

/** Binding of `layout_stay_filter`: the dates ([date]) and the guests ([remove]) of [data]. */
class LayoutStayFilterBinding(root: View) : SimpleDataBinding(root) {
    val date: TextView = root.requireViewById(R.id.date)
    val remove: TextView = root.requireViewById(R.id.remove)

    /**
     * The field keeps the last model set, including null, so callers can read back what the views
     * show.
     */
    var data: CheckInOutModel? = null
        set(value) {
            // The field is stored before the views are written, so a read of data made while the
            // text is being set already sees the new value.
            field = value
            // A null model turns both texts into empty strings through orEmpty, so setting null
            // clears the bar.
            date.text = value?.dateText().orEmpty()
            remove.text = value?.visitorText().orEmpty()
        }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            inflateInto(inflater, R.layout.layout_stay_filter, parent, attach, ::LayoutStayFilterBinding)
    }
}

/** Binding of `layout_stay_red_filter`: the dates and guests of [data] in [date], [remove] takes the filter off. */
class LayoutStayRedFilterBinding(root: View) : SimpleDataBinding(root) {
    val filterBar: LinearLayout = root.requireViewById(R.id.filterBar)
    val checkIn: View = root.requireViewById(R.id.checkIn)
    val dateArea: View = root.requireViewById(R.id.dateArea)
    val filterZeroTip: ImageView = root.requireViewById(R.id.filterZeroTip)
    val filterDefaultTip: ImageView = root.requireViewById(R.id.filterDefaultTip)
    val date: TextView = root.requireViewById(R.id.date)
    val remove: ImageView = root.requireViewById(R.id.remove)

    /**
     * Here remove is an ImageView, so both the dates and the guests go into the single date view.
     */
    var data: CheckInOutModel? = null
        set(value) {
            field = value
            // For a model whose dateText() gives "D" and whose visitorText() gives "V", the view
            // shows "D · V"; a null model gives "".
            date.text = value?.let { "${it.dateText()} · ${it.visitorText()}" }.orEmpty()
        }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            inflateInto(inflater, R.layout.layout_stay_red_filter, parent, attach, ::LayoutStayRedFilterBinding)
    }
}

/** Binding of `event_banner_layout`. */
class EventBannerLayoutBinding(root: View) : SimpleDataBinding(root) {
    /**
     * The pager's fields are bound only here; filling pages and the counter text is left to the
     * code that holds the binding.
     */
    val bannerPager: ViewPager2 = root.requireViewById(R.id.bannerPager)
    val counterLayout: View = root.requireViewById(R.id.counterLayout)
    val bannerCounterTxt: TextView = root.requireViewById(R.id.bannerCounterTxt)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            inflateInto(inflater, R.layout.event_banner_layout, parent, attach, ::EventBannerLayoutBinding)
    }
}

/** Binding of `layout_login_input`. */
class LayoutLoginInputBinding(root: View) : SimpleDataBinding(root) {
    val titleTv: TextView = root.requireViewById(R.id.titleTv)
    val inputLayout: View = root.requireViewById(R.id.inputLayout)
    /**
     * The field is typed EditText, while LayoutInfoEditLayoutBinding types its inputEt as
     * AppCompatEditText; each cast holds only if the layout declares a matching view.
     */
    val inputEt: EditText = root.requireViewById(R.id.inputEt)
    val timerTv: TextView = root.requireViewById(R.id.timerTv)
    val clearIv: ImageView = root.requireViewById(R.id.clearIv)
    val unverifiedView: View = root.requireViewById(R.id.unverifiedView)
    val completeBtn: TextView = root.requireViewById(R.id.completeBtn)
    val errorTv: TextView = root.requireViewById(R.id.errorTv)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            inflateInto(inflater, R.layout.layout_login_input, parent, attach, ::LayoutLoginInputBinding)
    }
}

/** Binding of `layout_info_edit_layout`. */
class LayoutInfoEditLayoutBinding(root: View) : SimpleDataBinding(root) {
    val inputLayout: View = root.requireViewById(R.id.inputLayout)
    /**
     * AppCompatEditText narrows the lookup, so the layout must declare this id as that class or a
     * subclass of it.
     */
    val inputEt: AppCompatEditText = root.requireViewById(R.id.inputEt)
    val clearButton: ImageView = root.requireViewById(R.id.clearButton)
    val errorLayout: View = root.requireViewById(R.id.errorLayout)
    val errorText: TextView = root.requireViewById(R.id.errorText)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            inflateInto(inflater, R.layout.layout_info_edit_layout, parent, attach, ::LayoutInfoEditLayoutBinding)
    }
}

/** Binding of `layout_search_scheduler`. */
class LayoutSearchSchedulerBinding(root: View) : SimpleDataBinding(root) {
    val rootLayout: FrameLayout = root.requireViewById(R.id.rootLayout)
    val contentContainer: View = root.requireViewById(R.id.contentContainer)
    val locationEdit: EditText = root.requireViewById(R.id.locationEdit)
    val dateText: TextView = root.requireViewById(R.id.dateText)
    val searchButton: View = root.requireViewById(R.id.searchButton)
    val closeButton: View = root.requireViewById(R.id.closeButton)
    /**
     * The field is the custom StayFilterLayout, so the layout must declare that class for this id,
     * or construction throws.
     */
    val stayFilterLayout: StayFilterLayout = root.requireViewById(R.id.stayFilterLayout)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            inflateInto(inflater, R.layout.layout_search_scheduler, parent, attach, ::LayoutSearchSchedulerBinding)
    }
}
