/*
 * Displays the contents of one curation, identified by an integer pk from the launching intent.
 * The view model's contents, error, loading and refresh live data are each observed with a helper
 * object that is given this activity. The RecyclerView gets a CurationAdapter built on the same
 * view model, along with a scroll listener and an item click handler. After wiring, the pk is
 * copied into the view model and two coroutines are launched in its scope, one load block and one
 * refresh block. addContents replaces or appends adapter items depending on its flag.
 */
package com.dordarix.dordarix.features.curation.screen.container

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.internal.ContentsObserver
import com.google.internal.CurationAdapter
import com.google.internal.CurationBaseActivity
import com.google.internal.CurationBinding
import com.google.internal.CurationLoadBlock
import com.google.internal.CurationRefreshBlock
import com.google.internal.ErrorObserver
import com.google.internal.ItemClickListener
import com.google.internal.LoadingObserver
import com.google.internal.RefreshObserver
import com.google.internal.ScrollListener
import com.google.internal.SpacingDecoration
import com.google.internal.ViewUtils
import com.google.internal.dpToPx
import com.dordarix.model.rp.RpCurationContents
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.curation.viewModel.CurationViewModel
import kotlinx.coroutines.launch

class CurationActivity : CurationBaseActivity() {

    /**
     * Built on first access and shares the view model instance used by the observers and the
     * launches.
     */
    private val adapter by lazy { CurationAdapter(viewModel) }
    /**
     * Defaults to 0 when the extra is absent.
     */
    private val curationPk by lazy { intent.getIntExtra("curationPk", 0) }
    private val viewModel by viewModels<CurationViewModel>()

    var page: Int = 0

    override fun initBinding(layoutInflater: LayoutInflater): ViewDataBinding {
        return CurationBinding.inflate(layoutInflater)
    }

    /**
     * The click animation runs first; only the back image view triggers an action, through the
     * back dispatcher, and other ids do nothing.
     */
    fun onAnimClick(view: View) {
        ViewUtils.animateClick(view) {
            when (view.id) {
                R.id.backIv -> onBackPressedDispatcher.onBackPressed()
            }

        }
    }

    override fun onInitBinding() {
        super.onInitBinding()

        val binding = binding as CurationBinding

        with(binding) {
            lifecycleOwner = this@CurationActivity
            handler = this@CurationActivity
        }

        with(viewModel) {
            contents.observe(this@CurationActivity, ContentsObserver(1, this@CurationActivity))

            error.observe(this@CurationActivity, ErrorObserver(0, this@CurationActivity))

            loading.observe(this@CurationActivity, LoadingObserver(0, this@CurationActivity))

            refresh.observe(this@CurationActivity, RefreshObserver(this@CurationActivity, 0))
        }

        binding.recyclerView.run {
            // 1 is the vertical orientation constant; false keeps items in normal, not reversed,
            // order.
            layoutManager = LinearLayoutManager(context, 1, false)
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(
                SpacingDecoration(
                    8.dpToPx(),
                    8.dpToPx(),
                    16.dpToPx(),
                    16.dpToPx(),
                    32.dpToPx(),
                    32.dpToPx()
                )
            )
            adapter = this@CurationActivity.adapter
            // The scroll listener receives the binding as well as the activity.
            addOnScrollListener(ScrollListener(this@CurationActivity, binding))
            (this@CurationActivity.adapter as CurationAdapter).onItemClick = ItemClickListener(0, this@CurationActivity)
        }

        // The pk is assigned before both launches, so it is already in place when the blocks,
        // which are handed this view model, run.
        with(viewModel) {
            curationPk = this@CurationActivity.curationPk
            viewModelScope.launch(block = CurationLoadBlock(this, null))
            viewModelScope.launch(block = CurationRefreshBlock(0, null, this))
        }
    }

    companion object Launcher {
        /**
         * FLAG_ACTIVITY_NEW_TASK lets the start work from a non-activity context, such as an
         * application context.
         */
        fun start(context: Context, curationPk: Int) {
            val intent = Intent(context, CurationActivity::class.java).apply {
                putExtra("curationPk", curationPk)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * With append false, existing items are cleared first, so null contents leaves the list empty;
     * with append true, new items follow the current ones. The contents list is copied into a new
     * ArrayList before it reaches addData, and null stays null.
     */
    fun addContents (append: Boolean, contents: RpCurationContents.Data?) {
        val adapter = (adapter as CurationAdapter)
        if(!append) adapter.items.clear()
        adapter.addData(contents?.contents?.let { ArrayList(it) })
    }
}
