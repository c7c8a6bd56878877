/*
 * Shows a vertical list for one content item, using a content pk string and a ContentType read
 * from the intent. Setup attaches a CurationListAdapter to the RecyclerView and calls
 * fetchContents. It then picks which loader coroutine to launch in the view model scope based on
 * the type. setObserver connects the view model's contents, error, navigation and refresh live
 * data to observer objects that receive this activity.
 */
package com.dordarix.dordarix.features.curation.screen.container

import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.internal.ContentType
import com.google.internal.CurationListAdapter
import com.google.internal.CurationListBaseActivity
import com.google.internal.CurationListBinding
import com.google.internal.CurationListContentsObserver
import com.google.internal.CurationListErrorObserver
import com.google.internal.CurationListNavigationObserver
import com.google.internal.CurationListRefreshObserver
import com.google.internal.LoadContentBlock
import com.google.internal.LoadContentsBlock
import com.google.internal.Orientation
import com.google.internal.SpacingDecoration
import com.google.internal.dpToPx
import com.dordarix.dordarix.features.curation.viewModel.CurationListViewModel
import kotlinx.coroutines.launch

class CurationListActivity : CurationListBaseActivity() {
    private val contentPk by lazy {
        // A missing extra gives an empty string, which is still passed to the loaders below.
        intent.getStringExtra("content_pk") ?: ""
    }
    private val contentType by lazy {
        // Null when absent or not a ContentType; null falls into the else branch, so no loader is
        // launched.
        intent.getSerializableExtra("contentType") as? ContentType
    }

    private val viewModel by viewModels<CurationListViewModel>()

    private val adapter by lazy {
        CurationListAdapter(Orientation.VERTICAL)
    }

    override fun initBinding(layoutInflater: LayoutInflater): ViewDataBinding {
        return CurationListBinding.inflate(layoutInflater)
    }

    override fun onInitBinding() {
        super.onInitBinding()

        val binding = binding as CurationListBinding
        binding.lifecycleOwner = this

        binding.recyclerView.run {
            // 1 selects vertical orientation; false keeps normal order.
            this.layoutManager = LinearLayoutManager(context, 1, false)
            itemAnimator = DefaultItemAnimator()
            adapter = this@CurationListActivity.adapter
            addItemDecoration(
                SpacingDecoration(
                    0.dpToPx(),
                    24.dpToPx(),
                    0.dpToPx(),
                    0.dpToPx(),
                    0.dpToPx(),
                    48.dpToPx()
                )
            )
        }

        fetchContents()

        // The lazy value is read once into type. PlAY and CONTENT_STAY share the multi-content
        // loader, which also receives the type; STAY uses the single-content loader without it.
        when (val type = contentType) {
            ContentType.PlAY, ContentType.CONTENT_STAY -> viewModel.viewModelScope.launch(block = LoadContentsBlock(viewModel, contentPk, type, null))
            ContentType.STAY -> viewModel.viewModelScope.launch(block = LoadContentBlock(viewModel, contentPk, null))
            else -> {}
        }
    }

    /**
     * Each observer gets this activity as its owner, so updates stop when the activity's lifecycle
     * ends.
     */
    override fun setObserver() {
        with(viewModel) {
            contents.observe(this@CurationListActivity, CurationListContentsObserver(0, this@CurationListActivity))
            error.observe(this@CurationListActivity, CurationListErrorObserver(0, this@CurationListActivity))
            navigation.observe(this@CurationListActivity, CurationListNavigationObserver(0, this@CurationListActivity))
            refresh.observe(this@CurationListActivity, CurationListRefreshObserver(0, this@CurationListActivity))
        }
    }
}
