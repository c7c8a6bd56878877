/*
 * Wraps a single signature key string in an immutable value holder.
 */
package com.dordarix.model.entity

data class VerificationInfo(

    val signatureKey: String

)
