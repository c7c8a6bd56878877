/*
 * Holds a ticket reservation response whose tickets map stays as raw JSON; getTicketInDatas and
 * getTicketValues both walk that map's entries to expose group names and their contents, and both
 * return an empty list when tickets is null.
 */
package com.dordarix.dordarix.core.model.responseModel

import com.google.gson.JsonElement
import com.google.gson.JsonObject

import java.util.ArrayList

class RpTicketReservation {

    /**
     * Properties are named like the payload keys and have private setters, so outside code can
     * read but not assign them.
     */
    var content_type: String? = null
        private set
    var content_name: String? = null
        private set
    var company: String? = null
        private set
    var reservation_number: String? = null
        private set
    var class_date: String? = null
        private set
    var content_cancel_policy: String? = null
        private set
    var tickets: JsonObject? = null
        private set
    var notice: String? = null
        private set
    var is_active: Boolean? = null
        private set


    /**
     * Builds a fresh list on each call, for example tickets {"A":[...],"B":{...}} yields two
     * items, A holding the array and B the object, in entry order.
     */
    fun getTicketInDatas(): ArrayList<TicketInData> {
        val ticketInDatas: ArrayList<TicketInData> = ArrayList<TicketInData>()
        for ((key, value) in tickets?.entrySet().orEmpty()) {
            val inData: TicketInData = TicketInData()
            inData.ticketTopName = key.toString()
            inData.ticketSubTickets = value
            ticketInDatas.add(inData)

        }
        return ticketInDatas
    }

    /**
     * Walks the same entries as getTicketInDatas, so while tickets is unchanged index i here names
     * the same group as index i there.
     */
    fun getTicketValues(): ArrayList<String> {
        val ticketInDatas: ArrayList<String> = ArrayList<String>()
        for ((key, _) in tickets?.entrySet().orEmpty()) {
            ticketInDatas.add(key)

        }
        return ticketInDatas
    }

    class TicketInData() {
        var ticketTopName: String? = null
        var ticketSubTickets: JsonElement? = null
    }

    override fun toString(): String {
        return "RpTicketReservation(content_type=$content_type, content_name=$content_name, company=$company, reservation_number=$reservation_number, content_cancel_policy=$content_cancel_policy, tickets=$tickets, notice=$notice, is_active=$is_active)"
    }


}
