/*
 * Supplies the coupon book screen's starting UI state, a ContentState wrapping
 * CouponBookData.Empty created with a null argument, on top of a base view model typed to
 * CouponBookEvent.
 */
package com.dordarix.dordarix.features.coupon.couponBook.viewmodel

import com.google.internal.ContentStateViewModel as BaseViewModel
import com.google.internal.ContentState
import com.google.internal.CouponBookData
import com.google.internal.CouponBookEvent
import com.google.internal.CouponRepository
import com.google.internal.UiState

class CouponBookViewModel(val repository: CouponRepository) : BaseViewModel<CouponBookEvent>() {
    
    override fun createInitialState(): UiState {
        return ContentState(CouponBookData.Empty(null))
    }

    override fun handleEvent(event: CouponBookEvent) {
    }
}
