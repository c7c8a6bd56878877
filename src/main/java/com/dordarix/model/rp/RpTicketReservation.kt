/*
 * Holds a ticket reservation as private snake_case fields exposed through plain getters. The
 * tickets object keeps its raw JSON form. getTicketValues lists its top-level keys, and
 * getTicketInDatas pairs each key with its unparsed value. Both return an empty list when tickets
 * is null.
 */
package com.dordarix.model.rp

import com.google.gson.JsonElement
import com.google.gson.JsonObject

class RpTicketReservation {
    private var content_type : String? = null
    private var content_name : String? = null
    private var company : String? = null
    private var reservation_number : String? = null
    private var content_cancel_policy : String? = null
    private var tickets : JsonObject? = null
    private var class_date: String? = null
    private var notice : String? = null
    private var is_active : Boolean? = null

    fun getContent_type() = this.content_type
    fun getContent_name() = this.content_name
    fun getCompany() = this.company
    fun getReservation_number() = this.reservation_number
    fun getContent_cancel_policy() = this.content_cancel_policy
    fun getTickets() = this.tickets
    fun getNotice() = this.notice
    fun is_active() = this.is_active
    fun getClass_date() = class_date

    fun getTicketValues(): ArrayList<String> {
        val stringSet = ArrayList<String>()

        // Keys come back in the JsonObject's insertion order, and each call builds a new list.
        this.getTickets()?.entrySet()?.forEach { entry ->
            stringSet.add(entry.key)
        }

        return stringSet
    }
    fun getTicketInDatas(): ArrayList<TicketInData> {
        val ticketInData = ArrayList<TicketInData>()

        // A value may be any JsonElement, such as an object, array, primitive or JsonNull, and is
        // stored without a type check.
        this.getTickets()?.entrySet()?.forEach { entry ->
            val TInData = TicketInData()
            TInData.ticketTopName = entry.key
            TInData.ticketSubTickets = entry.value
            ticketInData.add(TInData)
        }

        return ticketInData
    }

    /**
     * class_date is not included in this string.
     */
    override fun toString(): String {
        return "RpTicketReservation(" +
                "content_type=$content_type, " +
                "content_name=$content_name, " +
                "company=$company, " +
                "reservation_number=$reservation_number, " +
                "content_cancel_policy=$content_cancel_policy, " +
                "tickets=$tickets, " +
                "notice=$notice, " +
                "is_active=$is_active)"
    }

    /**
     * Mutable holder filled by getTicketInDatas; both fields stay null until set.
     */
    class TicketInData {
        var ticketTopName: String? = null
        var ticketSubTickets: JsonElement? = null
    }
}
