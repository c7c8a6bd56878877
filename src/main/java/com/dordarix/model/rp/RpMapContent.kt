package com.dordarix.model.rp

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

fun convertPriceFormat(price: Int): String {
    // 가격 형식에 , 붙이는 부분
    val local = Locale.KOREA
    val priceFormatter = NumberFormat.getCurrencyInstance(local) as DecimalFormat
    val dfs = DecimalFormatSymbols(local)
    dfs.currencySymbol = ""
    priceFormatter.decimalFormatSymbols = dfs
    priceFormatter.negativePrefix = "-"
    return priceFormatter.format(price)
}
