/*
 * Lets the user search districts by name or by current location, pick one from a list and confirm
 * it. The districtType argument decides which views show and what the next button does.
 * LOCATION_SEARCH hands the choice straight to onDistrictSelected, NORMAL_LOCAL asks in a register
 * dialog first, and the other types save it as the main district through the view model before
 * calling back. Searches and selections go through DistrictViewModel, whose refreshSignal and
 * scrollTopEvent drive the adapter and the RecyclerView.
 */
package com.dordarix.dordarix.features.district.screen.container

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.internal.BaseFragment
import com.google.internal.ClickAnimationUtils
import com.google.internal.CurrentLocationCallback
import com.google.internal.DistrictAdapter
import com.google.internal.EditTextUtils
import com.google.internal.FragmentDistrictBinding
import com.google.internal.LocationHelper
import com.google.internal.PaymentDialogType
import com.dordarix.model.rp.RpDistrict
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.district.viewmodel.DistrictViewModel
import kotlinx.coroutines.launch

class DistrictFragment : BaseFragment<FragmentDistrictBinding>() {

    /**
     * Each state carries a user-facing message; states are posted from text edits and from the
     * clear button.
     */
    enum class UiState(var content: String) {
        READY("찾고 싶은 지역명을 검색하세요!"),
        EMPTY("검색 결과가 없어요.\n동네 이름을 다시 입력해주세요."),
        SEARCH("내 근처 동네")
    }

    /**
     * Supplied by the host as the districtType argument; SPLASH applies when no arguments are
     * given.
     */
    enum class DistrictType {
        SPLASH,      // default
        NORMAL_LOCAL, // local
        NORMAL_MY,
        LOCATION_SEARCH
    }

    /**
     * The district the view model resolved from the last tapped row; while it is null, the next
     * button does nothing.
     */
    private var selectedDistrict: RpDistrict.DistrictBean? = null
    var onDistrictSelected: ((RpDistrict.DistrictBean) -> Unit)? = null
    private var districtType: DistrictType = DistrictType.SPLASH
    override fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentDistrictBinding {
        return FragmentDistrictBinding.inflate(inflater)
    }

    private val viewModel: DistrictViewModel by viewModels()

    private val adapter by lazy {
        DistrictAdapter()
    }

    override fun onInitBinding() {
        // Without arguments the type stays SPLASH; with arguments, a DistrictType must be stored
        // under districtType or the cast throws.
        if (arguments != null) {
            districtType = requireArguments().getSerializable("districtType") as DistrictType
        }

        binding.lifecycleOwner = viewLifecycleOwner
        binding.v = this
        binding.vm = viewModel

        binding.districtRv.apply {
            adapter = this@DistrictFragment.adapter
            layoutManager = LinearLayoutManager(context)
        }
        // Issues a LocationHelper request without a callback during setup, separate from the
        // request that a currentLocationLayout tap makes with a CurrentLocationCallback.
        LocationHelper.from(childFragmentManager).request(null)

        adapter.apply {
            // The adapter reports only a row index; the view model resolves it to a district,
            // which is kept for the next button.
            onDistrictSelected = { index ->
                viewModel.selectDistrict(index) {
                    selectedDistrict = it
                }
            }
        }

        binding.searchBarLayout.setOnClickListener {
            searchDistrict()
        }

        binding.searchEt.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Non-empty text resets the state to READY; empty text changes nothing here,
                    // because the clear button posts EMPTY itself.
                    if (s!!.isNotEmpty()) {
                        viewModel.state.postValue(UiState.READY)
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })

            // Only the keyboard's search action is consumed; returning false leaves other actions
            // to default handling.
            this.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchDistrict()
                    true
                } else false
            })
        }

        // SPLASH hides back and labels next plainly. Both search types hide the title, subtitle
        // and guide and show the search field with location-search texts. NORMAL_MY only shows
        // back.
        with(binding) {
            when (districtType) {
                DistrictType.SPLASH -> {
                    this.backIv.visibility = View.GONE
                    this.nextTv.text = getString(R.string.button_next)
                }

                DistrictType.NORMAL_MY -> {
                    this.backIv.visibility = View.VISIBLE
                }

                DistrictType.NORMAL_LOCAL -> {
                    this.subTitleLayout.visibility = View.GONE
                    this.descriptionTv.visibility = View.VISIBLE
                    this.nextTv.visibility = View.VISIBLE
                    this.searchLayout.visibility = View.VISIBLE
                    this.backIv.visibility = View.VISIBLE
                    this.subTitleLayout.visibility = View.GONE
                    this.titleLayout.visibility = View.GONE
                    this.descriptionTv.text = getString(R.string.district_location_search_text)
                    this.nextTv.text = getString(R.string.district_location_search_next)
                    this.guideLayout.visibility = View.GONE
                }

                DistrictType.LOCATION_SEARCH -> {
                    this.subTitleLayout.visibility = View.GONE
                    this.descriptionTv.visibility = View.VISIBLE
                    this.searchLayout.visibility = View.VISIBLE
                    this.descriptionTv.text = getString(R.string.district_location_search_text)
                    this.guideLayout.visibility = View.GONE
                    this.subTitleLayout.visibility = View.GONE
                    this.titleLayout.visibility = View.GONE
                    this.nextTv.text = getString(R.string.district_location_search_next)
                    this.backIv.visibility = View.VISIBLE
                }
            }
        }

        // Pans the window instead of resizing it for the keyboard, and requests the keyboard for
        // the search field through a runnable posted 100 ms later.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        binding.searchEt.postDelayed({ inputMethodManager.showSoftInput(binding.searchEt, 0) }, 100)


    }

    override fun setObserver() {
        with(viewModel) {
            // Any refresh signal redraws the whole list; the key is ignored.
            refreshSignal.observe(viewLifecycleOwner) { key ->
                adapter.notifyDataSetChanged()
            }
            state.observe(viewLifecycleOwner) {
                when (it) {
                    UiState.READY -> {

                    }

                    UiState.EMPTY -> {

                    }

                    UiState.SEARCH -> {

                    }
                }
            }

            // Each scroll-top event jumps the list to position 0 without animation.
            scrollTopEvent.observe(viewLifecycleOwner) {
                binding.districtRv.scrollToPosition(0)
            }
        }
    }

    /**
     * The id handling runs in the block given to animateClick. Back goes through the activity's
     * OnBackPressedDispatcher, so the host's registered back action, such as DistrictFinishAction,
     * applies.
     */
    fun onAnimClick(view: View) {
        with(viewModel) {
            ClickAnimationUtils.animateClick(view) {
                when (view.id) {
                    R.id.backIv -> {

                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }

                    R.id.currentLocationLayout -> {
                        // A fresh LocationHelper is created and handed to the callback together
                        // with this fragment.
                        val drawerTransaction = LocationHelper.from(childFragmentManager)
                        drawerTransaction.request(CurrentLocationCallback(this@DistrictFragment, drawerTransaction))
                    }
                }
            }
        }
    }

    fun onClick(v: View) {
        with(viewModel) {
            when (v.id) {
                R.id.locationSearch -> {
                    searchDistrict()
                }

                R.id.locationDelete -> {
                    EditTextUtils.clearText(binding.searchEt)
                    viewModel.state.postValue(UiState.EMPTY)
                }

                R.id.nextTv -> {
                    when (districtType) {
                        DistrictType.LOCATION_SEARCH -> {
                            selectedDistrict?.let {
                                onDistrictSelected?.invoke(
                                    it
                                )
                            }
                        }

                        DistrictType.NORMAL_LOCAL -> {
                            // The dialog title is registerDistrictTitle filled with the district's
                            // getDongMyng value; the callback is invoked from the block passed to
                            // dialogManager.show.
                            selectedDistrict?.let { district ->
                                dialogManager.show(
                                    requireActivity(),
                                    PaymentDialogType.REGISTER_DISTRICT.also {
                                        it.setTitle(
                                            String.format(
                                                getString(R.string.registerDistrictTitle),
                                                district.getDongMyng()
                                            )
                                        )
                                    }
                                ) {
                                    onDistrictSelected?.invoke(
                                        district
                                    )
                                }
                            }
                        }

                        else -> {
                            // SPLASH and NORMAL_MY save the district as the main district in a
                            // viewModelScope coroutine and call back from setMainDistrict's block;
                            // under DistrictActivity with SPLASH, no callback is set.
                            selectedDistrict?.let { district ->
                                viewModelScope.launch {
                                    viewModel.setMainDistrict(district) {
                                        onDistrictSelected?.invoke(district)
                                    }
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Hides the keyboard even for an empty field. A null or empty query returns before any lookup;
     * otherwise the lookup runs in viewModelScope, which is tied to the view model rather than the
     * fragment view.
     */
    fun searchDistrict() {

        EditTextUtils.hideKeyboard(binding.searchEt)
        val word = binding.searchEt.text?.toString()

        if (word.isNullOrEmpty()) {
            return
        }

        with(viewModel) {
            viewModelScope.launch {
                viewModel.getLocationDistrict(word)
            }
        }
    }

}
