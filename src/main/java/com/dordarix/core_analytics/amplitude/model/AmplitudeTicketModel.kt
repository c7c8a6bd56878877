/*
 * Holds tickets, each with named options and quantities; every level is Serializable, so the whole
 * tree can pass through Java serialization.
 */
package com.dordarix.core_analytics.amplitude.model

import java.io.Serializable
import java.util.ArrayList

data class AmplitudeTicketModel(
  val ticket: ArrayList<Ticket>
): Serializable {

  data class Ticket(
    val ticketName: String,
    val ticketPk: Int,
    val options: ArrayList<Option>
  ): Serializable {

    data class Option(
      val quantity: Int,
      val optionPk: Int,
      val optionName: String
    ): Serializable
  }
}
