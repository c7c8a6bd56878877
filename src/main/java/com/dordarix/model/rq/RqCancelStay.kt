/*
 * Wraps a single booking_no string that must be given at construction.
 */
package com.dordarix.model.rq

data class RqCancelStay(val booking_no:String)
