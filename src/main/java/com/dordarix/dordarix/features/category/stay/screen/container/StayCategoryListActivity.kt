/*
 * Shows a stay search screen: it reads an optional serialized extra, seeds the view model's search
 * state from it, then wires the search bar, date/guest bar, filter list and buttons. The
 * date/guest bar is kept in step through updateCheckInOut, which also copies the guest count into
 * the filter manager and refreshes. Each resume re-attaches a pre-draw listener after a two-second
 * delay, and each pause detaches it. State is observed through render and a side-effect handler
 * bound by method name.
 */
package com.dordarix.dordarix.features.category.stay.screen.container

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.internal.ED0
import com.google.internal.Iv1
import com.google.internal.Lv1
import com.google.internal.NB1
import com.google.internal.O2
import com.google.internal.Qo
import com.google.internal.Ro
import com.google.internal.Tv
import com.google.internal.Tv1
import com.google.internal.Uu1
import com.google.internal.Uv1
import com.google.internal.Va0
import com.google.internal.Wo
import com.google.internal.Y1
import com.google.internal.Zv1
import com.google.internal.aw1
import com.google.internal.bw1
import com.google.internal.cw1
import com.google.internal.dw1
import com.google.internal.fw1
import com.google.internal.gA0
import com.google.internal.gw1
import com.google.internal.jI1
import com.google.internal.kl
import com.google.internal.ml1
import com.google.internal.ms
import com.google.internal.n41
import com.google.internal.ol1
import com.google.internal.os
import com.google.internal.rl1
import com.google.internal.sa
import com.google.internal.uW
import com.google.internal.wm1
import com.google.internal.yh0
import com.google.internal.za
import com.dordarix.model.dordarixModel.CheckInOutModel
import com.dordarix.dordarix.features.category.stay.viewModel.CategoryStayViewModel
import com.dordarix.dordarix.features.main.screen.container.MainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StayCategoryListActivity : Va0<Y1>() {

    /**
     * Evaluated once on first access; it is null when the extra is missing or is not an Lv1, and
     * later reads then fall back to defaults.
     */
    val intentData : Lv1? by lazy {
        intent.getSerializableExtra("intentData") as? Lv1
    }

    val viewModel: CategoryStayViewModel by ViewModelLazy<CategoryStayViewModel>(
        CategoryStayViewModel::class,
        ViewModelStoreProvider(this),
        DefaultViewModelFactoryProvider(this),
        ViewModelCreationExtrasProvider(this)
    )

    private val contentView: View by lazy {
        window.decorView.requireViewById<View>(android.R.id.content)
    }

    /**
     * Created lazily and kept, so removeOnPreDrawListener gets the same instance that was added; a
     * fresh instance would never match.
     */
    private val preDrawListener: ViewTreeObserver.OnPreDrawListener by lazy {
        Tv1(this)
    }

    override fun initBinding(layoutInflater: LayoutInflater) = Y1.inflate(layoutInflater)

    override fun onInitBinding() {
        super.onInitBinding()

        viewModel.amplitudeAnalyticsUtils.b("stayList_view")

        val stayParam = viewModel.searchState
        // With no intent data the keyword becomes an empty string and f becomes gA0(0).
        stayParam.keyword = intentData?.b.orEmpty()
        stayParam.f = intentData?.d ?: gA0(0)
        // The view model's existing check-in/out model is kept when the extra carries none.
        intentData?.f?.let { checkInOutModel ->
            viewModel.searchState.c = checkInOutModel
        }

        d = za(4, this)

        with(binding.e) {
            setSearchBarType(ol1.LOCATION)
            text = viewModel.searchState.keyword
            setHint("지역 또는 숙소명을 입력하세요.")
            setClickLocationListener(aw1(this@StayCategoryListActivity))

            setClickEnterListener(bw1(this@StayCategoryListActivity))

            setTextChangedListener(cw1())

            setClickCancelListener(n41(1, this@StayCategoryListActivity, this))

            val focusGainAction = uW(3, this)
            val focusLossAction = dw1(this, 0)
            // Inside this block the receiver is the search bar, so this.binding is the search
            // bar's own binding, not the activity's.
            this.binding.f.onFocusChangeListener = ml1(this, focusGainAction, focusLossAction)
        }

        // Runs only when a location was passed; the work is launched in viewModelScope, so it
        // outlives a configuration change of this activity.
        intentData?.d?.let { location ->
            val model = viewModel
            wm1.h(model.viewModelScope, null, null, ms(model, location, null), 3)
        }

        binding.f.setOnFilterClickListener(Uv1(this))

        binding.c.setOnClickListener(rl1(1, this))

        binding.d.setOnClickListener(Qo(2, this))

        binding.b.setOnClickListener(Ro(2, this))

        d = Tv(6, this)

        // Besides filling the date bar, this triggers a refresh, so the list loads once on setup.
        updateCheckInOut()

        O2.a(this, this, lifecycle, sa(3, this), Wo(this, 3))

        // Reload when the selected dates or guests differ from the applied ones
        e = {
            if (jI1.i(viewModel.searchState.c.checkIn)) {
                // When jI1.i reports on the chosen check-in, the lambda leaves for the home page
                // and reloads nothing.
                MainActivity.HomeLauncher.startPage(this, ED0.a.MainPageHomeTypeFragment)
            } else {
                val model = viewModel
                val stayParam = model.searchState
                val applied = model.stayFilterManager.a
                if (stayParam.c.checkIn != applied.checkIn ||
                    stayParam.c.checkOut != applied.checkOut ||
                    stayParam.c.peopleCountModel != applied.peopleCountModel
                ) {
                    // refresh runs twice here, because updateCheckInOut calls it again before
                    // processIntent(gw1.d).
                    viewModel.refresh()
                    updateCheckInOut()
                    viewModel.processIntent(gw1.d)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Set before launching so the delayed check below sees the current state.
        isResumed = true
        lifecycleScope.launch {
            // Removing first keeps a repeated resume from registering the listener twice.
            contentView.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
            // lifecycleScope is not cancelled by onPause, so the flag is checked again after the
            // wait.
            delay(2000)
            if (isResumed) {
                // For example, resume, pause and resume within two seconds leave two waiting
                // coroutines that both pass the check; remove-then-add still leaves one
                // registration.
                contentView.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
                contentView.viewTreeObserver.addOnPreDrawListener(preDrawListener)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
        contentView.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
    }

    override fun setObserver() {
        super.setObserver()

        // The handler is bound to handleSideEffect by name and JVM signature, so renaming or
        // retyping that method breaks the binding.
        viewModel.observe(
            this,
            ::render,
            StayCategoryEventHandler(
                1,
                this,
                StayCategoryListActivity::class.java,
                "handleSideEffect",
                "handleSideEffect(Lcom/dordarix/dordarix/features/category/stay/common/StayCategorySideEffect;)V",
                0
            )
        )
    }

    /**
     * Empty, so state emissions change no views here.
     */
    private fun render(state: Uu1) {
    }

    fun findFilterItem(index: Int): Iv1? {
        // Gives null when the adapter is missing or is not an fw1.
        return (binding.i.adapter as? fw1)?.j(index)
    }

    fun setupRecycler() {
        binding.h.layoutManager =
            LinearLayoutManager(binding.h.context, LinearLayoutManager.HORIZONTAL, false)
        binding.h.adapter = os(Zv1(this@StayCategoryListActivity))

        (binding.h.layoutParams as? FrameLayout.LayoutParams)?.gravity =
            if (viewModel.isCenterAligned) Gravity.CENTER
            else Gravity.START

        // Clears earlier decorations so that repeated calls do not stack spacing.
        while (binding.h.itemDecorationCount > 0) {
            binding.h.removeItemDecorationAt(0)
        }

        with(yh0(NB1.d(0), NB1.d(0), NB1.d(0), NB1.d(4), NB1.d(0), NB1.d(14))){
            binding.h.addItemDecoration(this)
        }
    }

    /**
     * Reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var resultLauncher2: kl

    object HomeLauncherHolder {
        fun launch(context: Context, intentData: Lv1?) {
            val intent = Intent(
                context,
                StayCategoryListActivity::class.java
            ).apply {
                // A null intentData is still put as an extra, and the screen then starts with
                // default search values.
                putExtra("intentData", intentData)
            }
            context.startActivity(intent)
        }
    }

    fun updateCheckInOut() {
        with(binding.f) {
            setData(CheckInOutModel(
                viewModel.searchState.c.checkIn,
                viewModel.searchState.c.checkOut,
                viewModel.searchState.c.peopleCountModel
            ))
        }

        // Only the guest count is copied into the applied filter model; its dates stay as they
        // were, which the reload check compares against.
        val peopleCountModel = viewModel.searchState.c.peopleCountModel
        viewModel.stayFilterManager.a.peopleCountModel = peopleCountModel
        viewModel.refresh()
    }

    fun updateModeButtonIcon(isSelected: Boolean) {
        if (isSelected) {
            // The selected and unselected states use two different drawable resources.
            binding.c.setImageResource(2131231060)
        } else {
            binding.c.setImageResource(2131231059)
        }
    }

    /**
     * Starts false until the first onResume.
     */
    private var isResumed = false
    lateinit var resultLauncher1: kl

}
