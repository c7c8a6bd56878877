/*
 * Groups three values of one shared type, read back by position.
 */
package com.dordarix.dordarix.core.model.utilModel

data class ThreeSpan<T>(
    val firstData: T,
    val secondData: T,
    val thirdData: T
)
