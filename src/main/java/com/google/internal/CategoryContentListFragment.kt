/*
 * Shows one tab's pages. applyFilter resets the tab's view model to page 0 for the list's request,
 * narrowed to this tab and filter. The scroll listener asks for the next page at the bottom, and
 * pageLiveData feeds each page to the adapter. The request and filter live in the activity-wide
 * view model; paging state lives in this fragment's own.
 */
package com.google.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dordarix.dordarix.features.category.play.screen.categorylist.screen.container.CategoryContentListActivity
import com.dordarix.dordarix.features.category.play.screen.categorylist.viewmodel.CategoryContentListViewModel
import com.dordarix.dordarix.features.category.play.screen.tab.viewmodel.CategoryContentListTabViewModel
import com.dordarix.model.dordarixModel.PlayFilterModel

/**
 * One tab of the play category list: the contents of the list's request in the tab's sub-category,
 * under the list's filter, a page at a time as the list scrolls; its map button opens the map.
 */
class CategoryContentListFragment : BaseFragment<FragmentCategoryContentBinding>() {
    /**
     * Read on first use from the arguments, which must hold a CategoryTab under KEY_TAB.
     */
    private val tab by lazy { requireArguments().getSerializable(KEY_TAB) as CategoryTab }
    private val listViewModel: CategoryContentListViewModel by activityViewModels()
    private val viewModel: CategoryContentListTabViewModel by viewModels()
    private val adapter = CategoryContentAdapter { content ->
        DetailScreens.play(requireContext(), content.pk.toString())
    }
    /**
     * Number of the last page that arrived; 0 means the first page.
     */
    private var page = 0

    fun getBinding(): FragmentCategoryContentBinding = binding

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentCategoryContentBinding.inflate(inflater, container, false)

    override fun onInitBinding() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // lastPosition guards against asking twice: with page 2 shown and lastPosition 1,
                // reaching the bottom records 2 and loads 3, and further bottom events are ignored
                // until a newer page arrives.
                if (!recyclerView.canScrollVertically(1) && viewModel.lastPosition != page) {
                    viewModel.lastPosition = page
                    viewModel.loadPage(page + 1)
                }
            }
        })
        binding.mapButton.setOnClickListener {
            // The map centres on the request's point, else the selected district's, else
            // DEFAULT_LATLNG.
            val here = listViewModel.request?.latlng ?: listViewModel.selectedDistrict?.geometry?.location?.getLatlng()
            (activity as? CategoryContentListActivity)?.openMap(Pair(listViewModel.filterModel, here ?: DEFAULT_LATLNG))
        }
        applyFilter(listViewModel.filterModel)
    }

    override fun setObserver() {
        viewModel.pageLiveData.observe(viewLifecycleOwner) { (contents, loaded) ->
            page = loaded
            // Page 0 replaces the list; any later page is appended.
            adapter.submit(contents, loaded > 0)
            binding.emptyText.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
        }
    }

    /** Shows the tab's first page again under [filterModel]. */
    fun applyFilter(filterModel: PlayFilterModel) {
        val request = listViewModel.request ?: CategoryListRequest()
        viewModel.selectedCategory = request.copy(subCategoryId = tab.id, filter = filterModel)
        // Int.MAX_VALUE differs from any page number, so the bottom guard lets the next request
        // through.
        viewModel.lastPosition = Int.MAX_VALUE
        viewModel.loadPage(0)
    }

    companion object {
        const val KEY_TAB = "tab"
        private val DEFAULT_LATLNG = Pair(37.5665, 126.9780)
    }
}
