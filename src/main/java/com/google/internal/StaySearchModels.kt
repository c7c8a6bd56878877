package com.google.internal

import com.dordarix.model.dordarixModel.CheckInOutModel
import java.io.Serializable

/**
 * A stay search (`rw1`, handed to the map as `StayFilterState`): the [keyword], the dates and guests,
 * the stay [type] (the list's page), the [sort], the region, the price [range], the map's box
 * ([topR]/[bottomL] around [center], from [radius] km) and the [stayFilterModel] choices. The list
 * reads some fields by their short names ([c] dates and guests, [f] region, [l] filter), the map
 * by their long ones.
 */
class rw1(
    var keyword: String = "",
    var checkInOutModel: CheckInOutModel = CheckInOutModel(),
    var type: Type = Type(),
    var sort: b = b(),
    var location: StayLocation = StayLocation(),
    var level: Int = 0,
    var range: Pair<Int?, Int?> = Pair(null, null),
    var topR: DoublePair? = null,
    var bottomL: DoublePair? = null,
    var enabled: Boolean = true,
    var stayFilterModel: DX = DX(),
) : Serializable {
    constructor(c: CheckInOutModel) : this(checkInOutModel = c)

    var c: CheckInOutModel
        get() = checkInOutModel
        set(value) { checkInOutModel = value }
    var f: StayLocation
        get() = location
        set(value) { location = value }
    var l: DX
        get() = stayFilterModel
        set(value) { stayFilterModel = value }

    /** The map: the search radius in km, its centre, the box's corners and the address shown. */
    var radius: Double = 15.0
    var center: DoublePair = DoublePair(37.5666102, 126.9783881)
    var northEast: DoublePair?
        get() = topR
        set(value) { topR = value }
    var southWest: DoublePair?
        get() = bottomL
        set(value) { bottomL = value }
    var address: String = ""

    /** A stay type (the API's `accommodation_type`): its [code] filters the search; none is all types. */
    data class Type(val code: String? = null, val name: String? = null) : Serializable

    /** A sort choice (the API's `accommodation_sort_type`): its [key] goes to the search. */
    data class b(val key: String = "", val title: String = "") : Serializable
}

/** The stay search under the name the stay list's handler hands it to the map by. */
typealias StayFilterState = rw1

/**
 * The stay filter's choices (`DX`): minimum prices, the maximum price, room sizes and meal plans,
 * each a list of [Item]s the user ticks. The short names ([b], [c], [d], [e_3]) are the section
 * list's, the long ones the content list's.
 */
data class AccommodationFilterModel(
    var minPrice: MutableList<Item> = ArrayList(),
    var maxPrice: PriceFilter = PriceFilter(),
    var occupanciesFilter: MutableList<Item> = ArrayList(),
    var mealPlansFilter: MutableList<Item> = ArrayList(),
) : Serializable {
    constructor(@Suppress("UNUSED_PARAMETER") none: Int) : this()

    val b: MutableList<Item> get() = minPrice
    val c: PriceFilter get() = maxPrice
    val d: MutableList<Item> get() = occupanciesFilter
    val e_3: MutableList<Item> get() = mealPlansFilter

    /** Every choice, in the order the filter shows them. */
    fun all(): List<Item> = minPrice + maxPrice.items + occupanciesFilter + mealPlansFilter

    /** A choice: its [key] (a price or a code) and [title]; [isSelected] once ticked. */
    data class Item(val key: String = "", val title: String = "", var isSelected: Boolean = false) : Serializable

    /** Copies of choices, as the section list takes them (`DX.a.a(item)`). */
    object Items {
        fun a(item: Item) = item.copy()
    }

    /** The maximum price: its choices, the highest price and whether one is set. */
    data class PriceFilter(var items: MutableList<Item> = ArrayList(), var maxPrice: Int = 0, var hasMax: Boolean = false) : Serializable {
        val d: MutableList<Item> get() = items
        val b: Int get() = maxPrice
        val c: Boolean get() = hasMax
    }

    companion object {
        val a = Items

        /** The maximum price under the section list's short name. */
        fun b(items: MutableList<Item>, maxPrice: Int, hasMax: Boolean) = PriceFilter(items, maxPrice, hasMax)
    }
}

typealias DX = AccommodationFilterModel

/** The stay filter's choices as the map screen receives them. */
typealias MapFilter = AccommodationFilterModel

/** The stay filter's choices as the filter's view model holds them. */
typealias FilterStateHolder = AccommodationFilterModel

/** What opens the stay list (`Lv1`): the search's keyword [b], its region [d] and its dates and guests [f]. */
data class Lv1(val b: String? = null, val d: StayLocation? = null, val f: CheckInOutModel? = null) : Serializable

/** The stay dates and guests applied across the stay screens (`qw1`, one in the app's graph): [a]. */
class qw1 {
    var a: CheckInOutModel = CheckInOutModel()
}
