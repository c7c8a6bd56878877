package com.dordarix.dordarix.core.model.utilModel

/**
 * 5가지의 데이터를 한번에 받고 싶을때
 */
data class Tuple5<out A, out B, out C, out D, out E>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
    val fifth: E
)
