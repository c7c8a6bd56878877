/*
 * Wraps an inflated search bar layout in a FrameLayout. It switches which of the search icon,
 * location area and cancel button show for each bar type, and restyles the background and input
 * per style type. The init block puts the bar in NORMAL type with the DEFAULT style. Each setter
 * then hands a caller's callback to the matching bound view. The text, hint and focus helpers act
 * directly on the search EditText.
 */
package com.dordarix.dordarix.features.search.common.views

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.google.internal.KeyListenerAdapter
import com.google.internal.LayoutSearchBarBinding
import com.google.internal.SearchBarStyleType
import com.google.internal.SearchBarType
import com.google.internal.applyStyle
import com.google.internal.hideKeyboard
import com.google.internal.onClick
import com.dordarix.dordarix.R

class SearchBarLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * It is inflated with attachToRoot true, so the layout becomes this FrameLayout's child. It
     * must be declared before init, because initializers run top to bottom.
     */
    val binding: LayoutSearchBarBinding =
        LayoutSearchBarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * It is a fixed val holding NORMAL; passing another type to setSearchBarType does not change
     * it.
     */
    val searchBarType: SearchBarType = SearchBarType.NORMAL

    init {
        setSearchBarType(searchBarType)
        setSearchBarNormalType(SearchBarStyleType.DEFAULT)
    }

    fun setSearchBarType(searchBarStateType: SearchBarType) {
        when (searchBarStateType) {
            SearchBarType.NORMAL -> {
                binding.searchIcon.visibility = View.VISIBLE
                binding.locationLayout.visibility = View.GONE
                // INVISIBLE rather than GONE keeps the cancel button's space, so the bar's width
                // doesn't jump when editing shows it.
                binding.cancelButton.visibility = View.INVISIBLE
            }

            // EDITING only reveals the cancel button and leaves the icon and location area as the
            // previous type set them.
            SearchBarType.EDITING -> {
                binding.cancelButton.visibility = View.VISIBLE
            }

            SearchBarType.EMPTY -> {
                binding.searchIcon.visibility = View.GONE
                binding.locationLayout.visibility = View.GONE
                binding.cancelButton.visibility = View.INVISIBLE
            }

            SearchBarType.LOCATION -> {
                binding.searchIcon.visibility = View.GONE
                binding.locationLayout.visibility = View.VISIBLE
                binding.cancelButton.visibility = View.INVISIBLE
            }
        }
        // It forces the binding to apply pending changes now rather than on the next frame.
        binding.executePendingBindings()
    }

    var text: String
        get() = binding.searchEditText.text.toString()
        set(word) = binding.searchEditText.setText(word)

    fun setLocationText(location: String) {
        binding.locationText.text = location
    }

    fun setSearchBarNormalType(searchBarStyleType: SearchBarStyleType) {
        when (searchBarStyleType) {
            SearchBarStyleType.DEFAULT -> {
                applyStyle(R.drawable.gray8_radius6, binding.rootLayout)
                applyStyle(R.color.gray_8, binding.searchEditText)
            }

            SearchBarStyleType.STROKE_PRIMARY -> {
                applyStyle(R.drawable.white_primary_radius6, binding.rootLayout)
                applyStyle(R.color.white, binding.searchEditText)
            }

            else -> {}
        }
        binding.executePendingBindings()
    }

    fun setHint(hint: String) {
        binding.searchEditText.hint = hint
    }

    fun setClickCancelListener(callBack: () -> Unit) {
        // A later call replaces the earlier listener, since a view holds one click listener.
        binding.cancelButton.setOnClickListener {
            callBack()
        }
    }

    fun setTextChangedListener(changedListener: TextWatcher) {
        // Watchers accumulate: each call adds another one and none are removed here.
        binding.searchEditText.addTextChangedListener(changedListener)
    }

    @get:JvmName("getIsTextChangedEventEnabled")
    @set:JvmName("setIsTextChangedEventEnabled")
    var textChangedEventEnabled = false
    fun setClickEnterListener(callBack: (() -> Unit)?) {
        // This replaces any earlier key listener. The keyboard is hidden even when callBack is
        // null.
        binding.searchEditText.setOnKeyListener(
            KeyListenerAdapter {
                callBack?.invoke()
                binding.searchEditText.hideKeyboard()
            }
        )
    }

    fun setClickLocationListener(callBack: () -> Unit) {
        binding.locationLayout.onClick {
            callBack()
        }
    }

    /**
     * It records only the last call made here, not whether the EditText actually has focus now.
     */
    var focus = false
    fun releaseSearchFocus() {
        focus = false
        binding.searchEditText.clearFocus()
    }

    fun focusSearchInput() {
        focus = true
        binding.apply {
            // Focus is requested only when it is missing, so calling this on an already-focused
            // field does nothing.
            if (!searchEditText.isFocused) {
                searchEditText.requestFocus()
            }
        }
    }

    companion object{
        const val defaultValue = 0
    }
}
