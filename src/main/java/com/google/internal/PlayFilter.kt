package com.google.internal

import android.content.Intent
import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.databinding.ViewDataBinding
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.filter.play.screen.FilterActivity
import com.dordarix.model.dordarixModel.PlayFilterModel

/** The play filter screen's base: a binding screen whose back key runs [d]. */
abstract class a90<B : ViewDataBinding> : BaseActivity<B>() {
    var d: (() -> Unit)?
        get() = onBackAction
        set(value) {
            onBackAction = value
        }
}

/** The play filter's choices: the one being edited ([d].a), the one it started from ([e]), its changes. */
class ZX(val handle: SavedStateHandle) : ViewModel() {
    /** The filter being edited. */
    class Holder(var a: PlayFilterModel = PlayFilterModel())

    val d = Holder()
    var e: PlayFilterModel? = null

    /** Each change of the edited filter. */
    val f = MutableLiveData<PlayFilterModel>()

    /** The filter as the screen opened. */
    val h = MutableLiveData<PlayFilterModel>()

    /** The edited filter as the screen shows it. */
    val i: LiveData<PlayFilterModel> get() = f

    /** The filter the user applies. */
    val j = MutableLiveData<PlayFilterModel>()

    /** Turns the recommended-age choice on or off; off, the ages go back to all (1 to 13). */
    fun b(show: Boolean) {
        d.a.showRecommendAge = show
        if (!show) {
            d.a.recommended_min_age = MIN_AGE
            d.a.recommended_max_age = MAX_AGE
        }
        f.postValue(d.a)
    }

    companion object {
        const val MIN_AGE = 1
        const val MAX_AGE = 13
    }
}

/** The device's location for a screen, under the names the play filter uses ([b] = from, [i] = request). */
object cO1 {
    fun b(fragmentManager: androidx.fragment.app.FragmentManager) = LocationHelper.from(fragmentManager)
}

/** The play filter's close: the screen ends without applying its choices. */
class yo(private val index: Int, private val activity: FilterActivity) : () -> kotlin.Unit {
    override fun invoke() {
        activity.finish()
    }
}

/** "Near me" sort: the filter sorts by distance from where the device is. */
class tX(private val activity: FilterActivity) : (Location) -> kotlin.Unit {
    override fun invoke(location: Location) {
        val filter = activity.viewModel.d.a
        filter.sort = PlayFilterModel.FilterSortType.NEAR
        filter.latitude = location.latitude.toFloat()
        filter.longitude = location.longitude.toFloat()
        activity.viewModel.f.postValue(filter)
    }
}

/** The age range bar's change: the recommended ages of the edited filter. */
class uX(private val activity: FilterActivity) : AgeRangeBar.OnRangeBarChangeListener {
    override fun onRangeChangeListener(rangeBar: AgeRangeBar, leftIndex: Int, rightIndex: Int) {
        val filter = activity.viewModel.d.a
        filter.recommended_min_age = ZX.MIN_AGE + leftIndex
        filter.recommended_max_age = ZX.MIN_AGE + rightIndex
        activity.viewModel.f.postValue(filter)
    }
}

/** Shows the edited filter: each choice's button marked when it is on, the ages when they are chosen. */
class YF(private val index: Int, private val activity: FilterActivity) : Observer<PlayFilterModel> {
    override fun onChanged(value: PlayFilterModel) {
        activity.binding.show(value)
    }
}

/** Shows the filter the screen opened with, the age bar at its ages. */
class ZF(private val index: Int, private val activity: FilterActivity) : Observer<PlayFilterModel> {
    override fun onChanged(value: PlayFilterModel) {
        activity.binding.b.setRange(value.recommended_min_age - ZX.MIN_AGE, value.recommended_max_age - ZX.MIN_AGE)
        activity.binding.show(value)
    }
}

/** The applied filter goes back to the list that opened the screen. */
class sX(private val index: Int, private val activity: FilterActivity) : Observer<PlayFilterModel> {
    override fun onChanged(value: PlayFilterModel) {
        activity.setResult(android.app.Activity.RESULT_OK, Intent().putExtra("key_filter", value))
        activity.finish()
    }
}

/** Binding of `activity_play_filter`: the sort and option buttons, the age choice, apply and reset. */
class R2(root: View) : SimpleDataBinding(root) {
    /** The recommended-age range bar. */
    val b: AgeRangeBar = root.requireViewById(R.id.ageRangeBar)
    private val ageText: TextView = root.requireViewById(R.id.ageText)
    private val sortButtons = mapOf(
        PlayFilterModel.FilterSortType.RECOMMENDER to root.requireViewById<View>(R.id.buttonSortRecommendation),
        PlayFilterModel.FilterSortType.NEAR to root.requireViewById(R.id.buttonSortNear),
        PlayFilterModel.FilterSortType.REVIEW to root.requireViewById(R.id.buttonSortReview),
        PlayFilterModel.FilterSortType.LIKE to root.requireViewById(R.id.buttonSortLike),
    )
    private val todayAvailable: View = root.requireViewById(R.id.todayAvailable)
    private val nonSetAge: View = root.requireViewById(R.id.nonSetAgeTv)
    private val setAge: View = root.requireViewById(R.id.setAgeTv)
    private val parking: View = root.requireViewById(R.id.buttonParkingAvailable)
    private val waiting: View = root.requireViewById(R.id.buttonGuardianWaitingSpace)
    private val visit: View = root.requireViewById(R.id.buttonParentalVisit)
    private val participation: View = root.requireViewById(R.id.buttonParentalParticipationPossible)

    /** The screen: its onClick handles the buttons, its onAnimClick the reset. */
    fun b(activity: FilterActivity) {
        val clicks = sortButtons.values + listOf(
            root.requireViewById(R.id.closeIv), todayAvailable, nonSetAge, setAge, parking, waiting, visit,
            participation, root.requireViewById(R.id.buttonFilterEnd),
        )
        clicks.forEach { it.setOnClickListener(activity::onClick) }
        root.requireViewById<View>(R.id.resetButton).setOnClickListener(activity::onAnimClick)
    }

    /** The view model whose filter the screen edits. */
    fun c(viewModel: ZX) = Unit

    fun show(filter: PlayFilterModel) {
        sortButtons.forEach { (sort, button) -> button.isSelected = filter.sort == sort }
        todayAvailable.isSelected = filter.dangil
        parking.isSelected = filter.parking
        waiting.isSelected = filter.waiting_place
        visit.isSelected = filter.observe
        participation.isSelected = filter.accompany
        setAge.isSelected = filter.showRecommendAge
        nonSetAge.isSelected = !filter.showRecommendAge
        b.visibility = if (filter.showRecommendAge) View.VISIBLE else View.GONE
        ageText.text = if (filter.showRecommendAge) "만 ${filter.recommended_min_age}세 ~ 만 ${filter.recommended_max_age}세" else ""
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = R2(inflater.inflate(R.layout.activity_play_filter, null, false))
    }
}
