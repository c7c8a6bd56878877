/*
 * Shows the play filter screen, with a ZX view model built by PlayFilterViewModelFactory from the
 * activity's saved state registry, lifecycle and intent extras. onInitBinding reads the incoming
 * PlayFilterModel, stores it on the view model as e, and makes it the working filter in
 * viewModel.d.a. It then posts that filter to f and h and attaches observers. Click handlers edit
 * viewModel.d.a in place and post that same object to f. The finish button posts it to j, and
 * reset replaces it with a fresh model that keeps only the current sort.
 */
package com.dordarix.dordarix.features.filter.play.screen

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelLazy
import com.google.internal.R2
import com.google.internal.YF
import com.google.internal.ZF
import com.google.internal.ZX
import com.google.internal.a90
import com.google.internal.cO1
import com.google.internal.sX
import com.google.internal.tX
import com.google.internal.uX
import com.google.internal.wP1
import com.google.internal.yo
import com.dordarix.model.dordarixModel.PlayFilterModel
import com.dordarix.dordarix.R

class FilterActivity :
    a90<R2>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    //Activity Scoped
    val viewModel: ZX by ViewModelLazy(
        ZX::class,
        { viewModelStore },
        {
            val extras = intent.extras
            // The factory gets the registry, lifecycle and extras through its a, b and c fields
            // before any view model is created.
            PlayFilterViewModelFactory().apply {
                a = savedStateRegistry
                b = lifecycle
                c = extras
            }
        },
        { defaultViewModelCreationExtras }
    )

    override fun initBinding(layoutInflater: LayoutInflater): R2 {
        return R2.inflate(layoutInflater)
    }

    override fun onInitBinding() {
        super.onInitBinding()

        binding.lifecycleOwner = this
        binding.b(this)
        binding.c(viewModel)

        // A missing extra or one of another type gives a default PlayFilterModel, because as?
        // yields null on a type mismatch.
        val filter = intent.getSerializableExtra("key_filter") as? PlayFilterModel
            ?: PlayFilterModel()


        viewModel.e = filter

        viewModel.d.apply {
            val original = viewModel.e ?: PlayFilterModel()
            this.a = original
            // f and h receive the same instance as d.a, so later in-place edits to d.a change what
            // those LiveData hold without a new post.
            viewModel.f.postValue(original)
            viewModel.h.postValue(this.a)
        }

        // LiveData replays its latest value to newly active observers, so registering these after
        // the posts above still delivers the initial filter.
        viewModel.apply {
            this.i.observe(this@FilterActivity, YF(1, this@FilterActivity))

            this@apply.h.observe(this@FilterActivity, ZF(1, this@FilterActivity))

            j.observe(this@FilterActivity, sX(0, this@FilterActivity))
        }

       binding.b.setOnRangeBarChangeListener(uX(this))

        d = yo(2, this)
    }

    fun onAnimClick(view: View) {
        with(viewModel) {
            wP1.c(view) {
                val id = view.id

                if (id == R.id.resetButton) {
                    // Only the sort survives a reset; for example, sort LIKE with parking on
                    // becomes sort LIKE with parking at its model default.
                    val filter = PlayFilterModel().apply {
                        sort = d.a.sort
                    }
                    d.a = filter

                    f.postValue(filter)
                }
            }
        }
    }

    fun onClick(view: View) {
        val id = view.id
        val liveData =viewModel.f
        val filter = viewModel.d
        when(id) {
            R.id.closeIv -> {
                // Closing leaves through the back dispatcher without posting anything to j.
                onBackPressedDispatcher.onBackPressed()

            }
            R.id.buttonSortRecommendation -> {
                // Each sort button overwrites the sort on the shared working filter and reposts
                // the same object.
                filter.a.sort = PlayFilterModel.FilterSortType.RECOMMENDER
                liveData.postValue(filter.a)
            }

            R.id.buttonSortNear -> {
                // Unlike the other sort buttons, this branch sets no sort and posts nothing to f;
                // handling is passed to tX.
                cO1.b(supportFragmentManager).i(tX(this))
            }

            R.id.buttonSortReview -> {
                filter.a .sort = PlayFilterModel.FilterSortType.REVIEW
                liveData.postValue(filter.a)
            }

            R.id.buttonSortLike -> {
                filter.a .sort = PlayFilterModel.FilterSortType.LIKE
                liveData.postValue(filter.a)
            }

            R.id.todayAvailable -> {
                filter.a.apply {
                    // Each toggle flips one flag in place, so two taps restore it, e.g. false to
                    // true to false, with a post after each.
                    dangil = !dangil
                }.also {
                    liveData.postValue(it)
                }
            }

            R.id.nonSetAgeTv-> {
                // The age buttons call viewModel.b rather than editing the working filter here.
                viewModel.b(false)
            }

            R.id.setAgeTv -> {
                viewModel.b(true)
            }


            R.id.buttonParkingAvailable -> {
                filter.a.apply {
                    parking = !parking
                }.also {
                    liveData.postValue(it)
                }
            }

            R.id.buttonGuardianWaitingSpace -> {
                filter.a.apply {
                    waiting_place = !waiting_place
                }.also {
                    liveData.postValue(it)
                }
            }

            R.id.buttonParentalVisit -> {
                filter.a.apply {
                    observe = !observe
                }.also {
                    liveData.postValue(it)
                }
            }

            R.id.buttonParentalParticipationPossible -> {
                filter.a.apply {
                    accompany = !accompany
                }.also {
                    liveData.postValue(it)
                }
            }

            R.id.buttonFilterEnd -> {
                // Finishing posts the working filter to j, which the observer attached in
                // onInitBinding receives.
                viewModel.j.postValue(filter.a)
            }

        }

    }

}
