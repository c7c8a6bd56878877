/*
 * Another response class adding no members of its own to RpBase.
 */
package com.dordarix.model.rp

class RpStayReviewInfo : RpBase()
