/*
 * Extension that wraps a popular-search-keywords response in vi7, typed as ni7.
 */
package com.dordarix.dordarix.core.model.responseModel

import com.dordarix.model.rp.RpPopularSearchKeywords
import com.google.internal.ni7
import com.google.internal.vi7

fun RpPopularSearchKeywords.toSingle(): ni7<RpPopularSearchKeywords> = vi7(this)
