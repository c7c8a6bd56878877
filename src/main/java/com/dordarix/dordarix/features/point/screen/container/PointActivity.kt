/*
 * Point list screen. It sets up a toolbar, a paged RecyclerView and a register button, binds
 * PointViewModel into the layout, and observes pointState through PointStateObserver. Further
 * pages are requested through onLoadMore, which asks the view model for the next page only while
 * the current state says one exists. The register button resets the view model's dp state before
 * it opens PointDpRegisterFragment as a dialog.
 */
package com.dordarix.dordarix.features.point.screen.container

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.internal.ActivityPointBinding
import com.google.internal.BaseActivity
import com.google.internal.KeyboardUtils
import com.google.internal.NumberFormatter
import com.google.internal.PointAdapter
import com.google.internal.PointScrollListener
import com.google.internal.PointStateObserver
import com.google.internal.SpacingItemDecoration
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.point.viewmodel.PointViewModel

class PointActivity : BaseActivity<ActivityPointBinding>() {
    object Launcher {
        fun start(
            context: Context,
        ) {
            context.startActivity(
                Intent(context, PointActivity::class.java).apply {
                    // SINGLE_TOP reuses the activity if it is already on top of the task instead
                    // of stacking a second copy.
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
            )

            // The keyboard is hidden only when the caller passed an Activity; any other context
            // just starts the screen.
            if (context is Activity) {
                KeyboardUtils.hideKeyboard(context)
            }
        }
    }

    private val viewModel: PointViewModel by viewModels()

    /**
     * The adapter is created on the first read of value, which happens when it is attached to the
     * RecyclerView.
     */
    private val adapter = lazy { PointAdapter() }

    override fun initBinding(layoutInflater: LayoutInflater) =
        ActivityPointBinding.inflate(
            layoutInflater,
        )

    override fun onInitBinding() {
        super.onInitBinding()

        // Setting a lifecycle owner lets LiveData expressions in the layout update while the
        // activity is active.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.toolbarLayout
        setSupportActionBar(null)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            show()
        }
        binding.toolbarLayout.title.text =
            resources.getString(
                R.string.point,
            )
        binding.toolbarLayout.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.recyclerView.run {
            this.layoutManager =
                LinearLayoutManager(
                    this@PointActivity,
                )
            itemAnimator =
                DefaultItemAnimator()
            adapter =
                this@PointActivity.adapter.value
            // Spacing values are given in dp and converted to pixels here.
            addItemDecoration(
                SpacingItemDecoration(
                    NumberFormatter.dpToPx(
                        20,
                    ),
                    NumberFormatter.dpToPx(
                        20,
                    ),
                    NumberFormatter.dpToPx(
                        16,
                    ),
                    NumberFormatter.dpToPx(
                        16,
                    ),
                    NumberFormatter.dpToPx(
                        16,
                    ),
                    NumberFormatter.dpToPx(
                        40,
                    ),
                ),
            )
            // Inside run, layoutManager is the RecyclerView's own property, set to the
            // LinearLayoutManager just above.
            addOnScrollListener(
                PointScrollListener(
                    this@PointActivity,
                    layoutManager,
                ),
            )
        }
        binding.registerButton.setOnClickListener {
            // Clears the view model's dp state before the dialog opens, so each time it is shown
            // it starts from a reset state.
            viewModel.clearDpState()
            PointDpRegisterFragment.showDialog(supportFragmentManager)
        }

        viewModel.pointState.observe(this, PointStateObserver(2, this))

        // 다음 페이지가 있으면 이어서 불러옴
        onLoadMore = {
            when {
                // A null state or a false flag makes no request, so loading stops after the last
                // page.
                viewModel.pointState.value?.isExistNextPage == true -> viewModel.fetchNextPage()
                else -> Unit
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Sends the toolbar's up action to the same back handling as the navigation icon.
        onBackPressedDispatcher.onBackPressed()
        return false
    }
}
