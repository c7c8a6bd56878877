/*
 * Frame view that inflates its binding into itself and shows a location title above a vertical
 * sub-location list. The setters for the big location and the list only store values; what is
 * shown changes through setLocationTitle and setSubLocationDataList.
 */
package com.dordarix.dordarix.features.location.stay.screen.subLocation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.internal.CC1
import com.google.internal.FC1
import com.google.internal.Ki0
import com.google.internal.NB1
import com.google.internal.Wz0
import com.google.internal.g40
import com.google.internal.gA0
import java.util.ArrayList

class SubLocationStayLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    /**
     * Property initializers and init blocks run in textual order, so binding is already inflated
     * when the init block below uses it.
     */
    private val binding: g40 = g40.inflate(LayoutInflater.from(context), this, true)
    private var bigLocation: Wz0? = null
    private var subLocationList: ArrayList<Wz0.a>? = null
    private var closeCallback: ((gA0) -> Unit)? = null

    init {
        // At construction none of the setters have run yet, so bigLocation is null here and the
        // title starts as the fallback name.
        val bigLocationName = bigLocation?.b ?: "전지역"
        setLocationTitle(bigLocationName)
        initRecyclerview()

        binding.d.setOnClickListener {
        }

        subLocationList?.let {
            setSubLocationDataList(it)
        }
    }

    fun setBigLocation(location: Wz0) {
        bigLocation = location
    }

    fun setCloseCallback(closeCallback: (gA0) -> Unit) {
        this.closeCallback = closeCallback
    }

    fun setLocationTitle(name: String){
        binding.b.text = name
        binding.executePendingBindings()
    }

    private fun initRecyclerview(){
         binding.c.apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = DefaultItemAnimator()
             val mAdapter = CC1(FC1(this@SubLocationStayLayout))
            adapter = mAdapter
            // Removes every existing decoration first, so repeated setup leaves only the one Ki0
            // added below.
            while (itemDecorationCount != 0) removeItemDecorationAt(0)
            addItemDecoration(Ki0(NB1.d(0), NB1.d(20), NB1.d(0), NB1.d(0), NB1.d(0), NB1.d(0)))
        }


    }

    /**
     * Does nothing unless the adapter is a CC1, as installed by initRecyclerview; the adapter's b
     * is cleared before addData on each call.
     */
    fun setSubLocationDataList(
        subLocationList: ArrayList<Wz0.a>
    ){
        (binding.c.adapter as? CC1)?.apply {
            b.clear()
            addData(subLocationList)
        }
    }

    /**
     * Only stores the list; the adapter is not updated until setSubLocationDataList is called.
     */
    fun setSubLocationList(subLocationList: ArrayList<Wz0.a>) {
        this.subLocationList = subLocationList
    }


    companion object{
        const val DEFAULT_FLAG = 0
    }
}
