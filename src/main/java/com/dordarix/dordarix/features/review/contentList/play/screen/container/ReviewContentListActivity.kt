/*
 * Shows one content's reviews in a vertical list. onInitBinding binds the view model and the
 * reviewCount extra to the B4 layout, then sets the toolbar title and navigation. It registers
 * observers for the view model's message, delete, disagree, filter-click and filter-selected
 * events. It then attaches the gg1 adapter with an Ef1 callback and an Ff1 scroll listener built
 * from the layout manager. Finally it calls requestReviews with the pk extra, 0 and null.
 */
package com.dordarix.dordarix.features.review.contentList.play.screen.container

import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.internal.B4
import com.google.internal.Bf1
import com.google.internal.Ef1
import com.google.internal.Ff1
import com.google.internal.eX0
import com.google.internal.fX0
import com.google.internal.gg1
import com.google.internal.mF0
import com.google.internal.o61
import com.google.internal.pj
import com.google.internal.wa0
import com.dordarix.model.ReviewFilterType
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.review.contentList.play.viewModel.ReviewContentListViewModel

class ReviewContentListActivity : wa0() {

    /**
     * Both extras default to 0 when the intent lacks them, and each is read once on first access.
     */
    private val pk = lazy {
        intent.getIntExtra("pk", 0)
    }
    private val reviewCount = lazy {
        intent.getIntExtra("reviewCount", 0)
    }
    /**
     * Public and mutable, starting at STAR; nothing in this class changes it.
     */
    var filterType = ReviewFilterType.STAR
    private val viewModelLazy = ViewModelLazy(
        ReviewContentListViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    private val adapter = lazy {
        gg1()
    }
    /**
     * Public flag, false at start; this class never sets it.
     */
    var isLoading = false

    val contentPk: Int
        get() = pk.value

    val viewModel: ReviewContentListViewModel
        get() = viewModelLazy.value as ReviewContentListViewModel

    override fun initBinding(layoutInflater: LayoutInflater): ViewDataBinding {
        return B4.inflate(
            layoutInflater
        )
    }

    override fun onInitBinding() {
        super.onInitBinding()
        (binding as B4).apply {
            lifecycleOwner = this@ReviewContentListActivity
            c(viewModel)
            b(reviewCount.value)


            with(d) {
                // Clears any toolbar set as the action bar; the block below runs only if
                // supportActionBar is still non-null afterwards, and then hides it.
                setSupportActionBar(null)
                supportActionBar?.let {
                    it.setDisplayHomeAsUpEnabled(true)
                    it.hide()
                }
                c.setText(R.string.toolbar_review_old)
                // Routes the navigation icon through onSupportNavigateUp, which hands the event to
                // the back dispatcher.
                b.setNavigationOnClickListener { onSupportNavigateUp() }


                // Message
                viewModel.messageId.observe(
                    this@ReviewContentListActivity,
                    pj(3, this@ReviewContentListActivity)
                )

                viewModel.deleteEvent.observe(
                    this@ReviewContentListActivity,
                    Bf1(this@ReviewContentListActivity)
                )

                viewModel.disagreeEvent.observe(
                    this@ReviewContentListActivity,
                    o61(1, this@ReviewContentListActivity)
                )

                viewModel.filterClickEvent.observe(
                    this@ReviewContentListActivity,
                    eX0(2, this@ReviewContentListActivity)
                )
                viewModel.filterSelectedEvent.observe(
                    this@ReviewContentListActivity,
                    fX0(2, this@ReviewContentListActivity)
                )
            }

            with(b) {
                layoutManager = LinearLayoutManager(
                    this@ReviewContentListActivity,
                    RecyclerView.VERTICAL,
                    false
                )
                itemAnimator = DefaultItemAnimator()
                adapter = this@ReviewContentListActivity.adapter.value.apply {
                    h = Ef1(this@ReviewContentListActivity)
                }
                // Ff1 receives the layout manager assigned just above, so that assignment must
                // come before this call.
                addOnScrollListener(
                    Ff1(
                        this@ReviewContentListActivity,
                        layoutManager
                    )
                )
            }

            d_3 = mF0(3, this@ReviewContentListActivity)
            // Issued only after the observers and the adapter are set up; contentPk is 0 when the
            // extra was missing.
            viewModel.requestReviews(contentPk, 0, null)
        }
    }

    /**
     * Delegates to the back dispatcher, which runs registered callbacks or else finishes the
     * activity; the returned false does not stop that.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return false
    }
}
