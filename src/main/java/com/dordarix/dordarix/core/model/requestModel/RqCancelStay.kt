/*
 * Names the stay booking to cancel with a single required, non-null booking number.
 */
package com.dordarix.dordarix.core.model.requestModel

data class RqCancelStay(
    val booking_no: String
)
