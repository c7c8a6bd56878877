package com.google.internal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.location.stay.screen.subLocation.SubLocationStayLayout
import com.dordarix.dordarix.features.location.stay.viewModel.LocationViewModel
import com.dordarix.model.rp.RpLocationStay

/**
 * A big stay region of the stay location chooser, from the stay API's region ([RpLocationStay.Data]):
 * its name [b] and its sub-locations, the whole region first.
 */
class Wz0(val b: String?, val subLocations: ArrayList<a>) {
    /** A sub-location: its [districts] (the API's `district_id`s), its name [b] and the name [d] the search bar shows. */
    class a(val districts: String?, val b: String?, val d: String?)

    companion object {
        fun from(region: RpLocationStay.Data) = Wz0(region.name, arrayListOf(a(region.districts, "${region.name} 전체", region.name)).apply {
            region.subLocations.orEmpty().forEach { add(a(it.districts, it.name, "${region.name} ${it.name}")) }
        })
    }
}

/** The binding of `layout_sub_location_stay`: the title [b], the sub-location list [c], the header [d]. */
class g40(root: View) : SimpleDataBinding(root) {
    val b: TextView = root.requireViewById(R.id.subLocationTitle)
    val c: RecyclerView = root.requireViewById(R.id.subLocationList)
    val d: View = root.requireViewById(R.id.subLocationHeader)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            inflateInto(inflater, R.layout.layout_sub_location_stay, parent, attach, ::g40)
    }
}

/** The sub-locations' rows [b]; a tap hands the row to [click]. */
class CC1(private val click: (Wz0.a) -> Unit) : RecyclerView.Adapter<CC1.Row>() {
    val b = ArrayList<Wz0.a>()

    class Row(val text: TextView) : RecyclerView.ViewHolder(text)

    fun addData(list: List<Wz0.a>) {
        b.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = b.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(TextView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setPadding(NB1.d(16), NB1.d(12), NB1.d(16), NB1.d(12))
    })

    override fun onBindViewHolder(holder: Row, position: Int) {
        val item = b[position]
        holder.text.text = item.b
        holder.text.setOnClickListener { click(item) }
    }
}

/** A sub-location tapped in [layout]: the choice goes to the stay location view model of the screen that shows it. */
class FC1(private val layout: SubLocationStayLayout) : (Wz0.a) -> Unit {
    override fun invoke(item: Wz0.a) {
        val owner = layout.findViewTreeViewModelStoreOwner() ?: return
        ViewModelProvider(owner, AppGraph.viewModelFactory)[LocationViewModel::class.java].f(hA0.b(item))
    }
}

/** The chooser's list spacing. */
typealias Ki0 = SpacingItemDecoration

/** The stay location view model's events: load the regions ([a]), a sub-location chosen ([b]). */
sealed class hA0 : qT {
    object a : hA0()
    class b(val a: Wz0.a?) : hA0()
}

/** Its effect: the sub-location chosen. */
sealed class sA0 {
    class a(val a: Wz0.a?) : sA0()
}

/** Its state: the regions' [a]. */
data class tA0(val a: GA0) : Uu1

/** The regions: not loaded yet ([a]), loaded ([b]) or failed with a [c.message]. */
sealed class GA0 {
    object a : GA0()
    class b(val regions: List<Wz0>) : GA0()
    class c(val message: String) : GA0()
}
