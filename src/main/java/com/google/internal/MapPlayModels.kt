package com.google.internal

import com.dordarix.model.rp.ProductContentV2
import java.text.DecimalFormat

/** A row of the map's content list: its id, image, title, area, price and tags. */
sealed class ListItemModel {
    data class Data(
        val id: String,
        val image1: String?,
        val title: String?,
        val desc: String,
        val price: Price,
        val tags: List<String>,
    ) {
        /** The discount percent, the price paid and the price before. */
        data class Price(val percent: String, val discount: String, val original: String)
    }

    data class Item(val data: Data) : ListItemModel()
}

/** Texts of the map's contents. */
object TextFormatter {
    fun formatAddress(sido: String?, gugun: String?) = listOfNotNull(sido, gugun).joinToString(" ")

    fun formatPercent(percent: String) = if (percent == "0" || percent == "null") "" else "$percent%"

    fun formatPrice(price: String) = price.toIntOrNull()?.let { DecimalFormat("#,###").format(it) + "원" }.orEmpty()
}

/** Labels of a content as the lists show them. */
object LabelMapper {
    fun toTags(labels: List<ProductContentV2.Label>?): List<String> =
        labels.orEmpty().flatMap { listOfNotNull(it.custom, it.hot, it.coupon, it.new, it.theDayUsable, it.userLevel) }
}

/** Turns the map API's contents into the map's rows; its companion in the view model does the work. */
class MapDataMapper

/** Keeps the access token the map's repository hands on. */
class NbTokenManager(private val token: NBToken) {
    fun set(value: String) {
        if (value.isNotEmpty() && value != token.getToken()) token.d(value, 0L, null)
    }
}

/** The play map's filter as the map's request reads it. */
class PlayMapFilter(val model: com.dordarix.model.dordarixModel.PlayFilterModel) {
    val sort get() = model.sort
    val recommendAge get() = model.getRecommendAge()
    val dangilData get() = model.getDangilData()
    val parkingData get() = model.getParkingData()
    val waitingPlaceData get() = model.getWaitingPlaceData()
    val observeData get() = model.getObserveData()
    val accompanyData get() = model.getAccompanyData()
    val sortLatLng get() = model.getSortLatLng()
}
