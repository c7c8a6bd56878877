/*
 * Maps each review sort option to a filter string; two of the options share "DEFAULT".
 */
package com.dordarix.model

enum class ReviewFilterType(val filter: String) {
    CONTENT_DETAIL("DEFAULT"),
    DEFAULT("DEFAULT"),
    RECOMMEND("RECOMMEND"),
    STAR("STAR"), // 등급순
    LATEST("LATEST")// 최신순
}
