/*
 * Ticket name with a nullable list of option titles and their counts.
 */
package com.dordarix.model.dordarixModel

import java.util.ArrayList

data class TicketEnterModel (var ticketName:String?, var option:ArrayList<Option>?){
    data class Option(var optionTitle:String?, var optionCount:Int?)
}
