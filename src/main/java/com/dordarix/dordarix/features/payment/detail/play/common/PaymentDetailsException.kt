/*
 * Exception whose message getter always returns null, so it carries no detail text.
 */
package com.dordarix.dordarix.features.payment.detail.play.common

class PaymentDetailsException : Exception() {

	override val message: String?
		get() {
			return null
		}

}
