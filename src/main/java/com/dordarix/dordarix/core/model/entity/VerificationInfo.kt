/*
 * Carries a single signature key string and holds no logic.
 */
package com.dordarix.dordarix.core.model.entity

data class VerificationInfo(val signatureKey: String)
