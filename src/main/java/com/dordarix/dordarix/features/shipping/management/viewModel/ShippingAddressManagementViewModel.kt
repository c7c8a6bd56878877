/*
 * Loads the shipping address list and publishes the outcome through uiState: each load first posts
 * mq1.d, then collects the repository call that BM1.b wraps as a flow. That value is replaced by
 * mq1.c for a caught throwable, by mq1.b when there are no addresses, or by mq1.a holding the
 * list.
 */
package com.dordarix.dordarix.features.shipping.management.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.internal.BM1
import com.google.internal.K61
import com.google.internal.Ki
import com.google.internal.UO0
import com.google.internal.mq1
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ShippingAddressManagementViewModel(val repository: K61) : Ki() {
    val uiState = MutableLiveData<mq1>()

    init {
        uiState.postValue(mq1.d)
    }

    fun loadShippingAddress() {
        uiState.postValue(mq1.d)

        viewModelScope.launch {
            BM1.b { (repository.a as UO0).b.a().getShippingAddress(2) }
                .catch { throwable -> uiState.setValue(mq1.c(BM1.c(throwable).a)) }
                .collect {
                    // When the response has no data, nothing is set, so uiState stays at mq1.d.
                    it.data?.let {
                        if (it.shipping_addresses.isNullOrEmpty()) {
                            uiState.setValue(mq1.b())
                        } else {
                            uiState.setValue(mq1.a(it.shipping_addresses?.toList() ?: emptyList()))
                        }
                    }
                }
        }
    }
}
