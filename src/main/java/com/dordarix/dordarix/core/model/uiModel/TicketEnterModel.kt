/*
 * Mutable ticket name with a nullable list of options, each with a title and count.
 */
package com.dordarix.dordarix.core.model.uiModel

import java.util.ArrayList

data class TicketEnterModel(
    var ticketName: String?,
    var option: ArrayList<Option>?
) {

    data class Option(
        var optionTitle: String?,
        var optionCount: Int?
    )
}
