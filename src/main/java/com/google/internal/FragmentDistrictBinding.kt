/*
 * Holds the district search screen's views and ties them to its fragment and view model. Setting v
 * wires the clicks: search, delete and next go to the fragment's onClick, while back and current
 * location go to onAnimClick. Setting vm shows the view model's state message in stateTv and hands
 * each new district list to the list's DistrictAdapter.
 */
package com.google.internal

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.district.screen.container.DistrictFragment
import com.dordarix.dordarix.features.district.viewmodel.DistrictViewModel

/** Binding of `fragment_district`: the district search, its list, its state line and its buttons. */
class FragmentDistrictBinding(root: View) : SimpleDataBinding(root) {
    val backIv: View = root.requireViewById(R.id.backIv)
    val titleLayout: View = root.requireViewById(R.id.titleLayout)
    val subTitleLayout: View = root.requireViewById(R.id.subTitleLayout)
    val guideLayout: View = root.requireViewById(R.id.guideLayout)
    val descriptionTv: TextView = root.requireViewById(R.id.descriptionTv)
    val searchLayout: View = root.requireViewById(R.id.searchLayout)
    val searchBarLayout: View = root.requireViewById(R.id.searchBarLayout)
    val searchEt: EditText = root.requireViewById(R.id.searchEt)
    val locationSearch: View = root.requireViewById(R.id.locationSearch)
    val locationDelete: View = root.requireViewById(R.id.locationDelete)
    val currentLocationLayout: View = root.requireViewById(R.id.currentLocationLayout)
    val stateTv: TextView = root.requireViewById(R.id.stateTv)
    val districtRv: RecyclerView = root.requireViewById(R.id.districtRv)
    val nextTv: TextView = root.requireViewById(R.id.nextTv)

    /** The screen: its onClick and onAnimClick handle the buttons (`android:onClick="@{v::onClick}"`). */
    var v: DistrictFragment? = null
        set(value) {
            field = value
            // The listeners capture this value, so assigning v again replaces them. Assigning null
            // leaves listeners that do nothing.
            listOf(locationSearch, locationDelete, nextTv).forEach { it.setOnClickListener { view -> value?.onClick(view) } }
            listOf(backIv, currentLocationLayout).forEach { it.setOnClickListener { view -> value?.onAnimClick(view) } }
        }

    /** The view model: its state's message and its districts are shown while the owner lives. */
    var vm: DistrictViewModel? = null
        set(value) {
            field = value
            // lifecycleOwner must be set before vm; otherwise nothing is observed, and setting an
            // owner later does not start observing.
            val owner = lifecycleOwner ?: return
            value?.state?.observe(owner) { stateTv.text = it.content }
            // Each list goes to the adapter attached at the moment of the update and is dropped if
            // it is not a DistrictAdapter. setItems also clears the marked row each time.
            value?.districts?.observe(owner) { (districtRv.adapter as? DistrictAdapter)?.setItems(it) }
        }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            FragmentDistrictBinding(inflater.inflate(R.layout.fragment_district, null, false))
    }
}
