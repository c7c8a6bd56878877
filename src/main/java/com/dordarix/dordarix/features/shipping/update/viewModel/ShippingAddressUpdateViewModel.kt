/*
 * Holds the shipping-address form's editable fields as observable values and derives a validity
 * flag from name, address and phone only; memo, detail address and the saving flag never affect
 * it.
 */
package com.dordarix.dordarix.features.shipping.update.viewModel

import androidx.lifecycle.MutableLiveData
import com.google.internal.K61
import com.google.internal.Ki
import com.google.internal.eI0
import com.google.internal.xq1

class ShippingAddressUpdateViewModel (
    private val stateHandle: K61
): Ki () {
    val sideEffect = MutableLiveData<xq1>()

    val name: MutableLiveData<String> = MutableLiveData("")
    val detailAddress: MutableLiveData<String> = MutableLiveData("")
    val memo: MutableLiveData<String> = MutableLiveData("")
    val address: MutableLiveData<String> = MutableLiveData("")
    val phone: MutableLiveData<String> = MutableLiveData("")
    val isSaving: MutableLiveData<Boolean> = MutableLiveData(false)

    enum class ValidationError(val message: String) {
        SUCCESS(""),
        NAME("받는 사람이 입력되지 않았거나 잘못 입력된 정보가 있습니다."),
        PHONE("휴대폰 번호가 입력되지 않았거나 잘못 입력된 정보가 있습니다."),
        ADDRESS("배송지가 입력 되지 않았거나 잘못 입력된 정보가 있습니다."),
    }

    val isValid: eI0<Boolean> = eI0<Boolean>().apply () {
        // Each watched field recomputes validity from its own new value plus the other two fields'
        // current values, so editing any one of them re-checks the whole form.
        this.a(name) { name ->
            value = isFormValid(address.value, phone.value, name)
        }
        this.a(address) { address ->
            value = isFormValid(address, phone.value, name.value)
        }
        this.a(phone) { phone ->
            value = isFormValid(address.value, phone, name.value)
        }
    }

    /** The phone number must be 12 or 13 characters long and start with "01". */
    fun isFormValid(address: String?, phone: String?, name: String?): Boolean {
        // Phone must be non-null here. Example: "010-1234-5678" has 13 characters and starts with
        // "01", so it passes, while "01012345678" has 11 and fails.
        return !address.isNullOrEmpty() && (phone!!.length in 12..13) && phone.startsWith("01") && !name.isNullOrEmpty()
    }
}
