package com.google.internal

import com.dordarix.model.rp.RpDistrict
import com.dordarix.model.rp.RpEvents
import com.dordarix.model.rp.RpHomeRanking

/** What the family home (MainHomeViewModel) hears from its screen. */
sealed class xP0 {
    /** A top banner at position [b]. */
    class a(val a: RpEvents.Data.Event, val b: Int) : xP0()

    /** A special-price (hot trend) banner. */
    class b(val a: RpEvents.Data.Event) : xP0()

    /** A play-info (lab) banner, number [b]. */
    class c(val a: RpEvents.Data.Event, val b: Int) : xP0()

    /** A recommended or popular item of list [b]. */
    class d(val a: FN0, val b: F81) : xP0()
}

/** What the family home hands its screen. */
sealed class yP0 {
    /** Loading shows or hides. */
    class b(val a: Boolean) : yP0()

    /** Section [a] has nothing to show. */
    class d(val a: Int) : yP0()

    /** An error message. */
    class k(val a: String?) : yP0()

    /** Open the play content [a]. */
    class m(val a: Int) : yP0()

    /** Open the stay [a]. */
    class n(val a: String) : yP0()

    /** Open the partner (OTA) stay [a]. */
    class o(val a: String) : yP0()
}

/** The family home's state: it has loaded its first page or not. */
class zP0(val state: zP0.a) {
    enum class a { a, b }
}

/** The cold-start page asked for: the child's age [a], the home district [b] and [c]. */
class xb0(var a: Int, var b: Int = 11110119, var c: RpDistrict.DistrictBean? = null)

/** A card of the home's recommended and popular lists: play contents [b] and stays [c]. */
sealed class FN0 {
    abstract fun a(): Card

    /** [b] the id, [c] the image, [e] the name, [d] the price line. */
    class Card(val b: String, val c: String?, val d: String?, val e: String?)

    class b(val a: Card) : FN0() {
        override fun a() = a
    }

    /** [c] the stay's type ("OTA" for partner stays). */
    class c(val a: Card, val c: String?) : FN0() {
        override fun a() = a
    }

    companion object {
        fun of(content: RpHomeRanking.ContentDetail) = b(
            Card(content.pk.toString(), content.images?.thumbMain, content.price?.discount?.let { NumberFormatter.format(it) + "원" }, content.name)
        )

        fun of(stay: RpHomeRanking.StayDetail) = c(
            Card(stay.pk.orEmpty(), stay.images?.thumbMain, stay.price?.discount?.let { NumberFormatter.format(it) + "원" }, stay.name), stay.type
        )
    }
}

/** The home's item lists. */
enum class F81 { RECOMMEND, HOT }

/** Product kinds as analytics names them. */
enum class ZA(val value: String) { Content("content"), Stay("stay") }

/** Inventory kinds of banners and themes. */
enum class ah0(val value: String) { CONTENTS("CONTENTS"), CONTENTS_STAY("CONTENTS_STAY"), STAY("STAY") }

/** Event sections of the home. */
enum class yb0(val code: String) {
    MAIN_TIP("MAIN_TIP"), MAIN_MAIN_BANNER("MAIN_MAIN_BANNER"), MAIN_BANNER2("MAIN_BANNER2"), MAIN_BANNER3("MAIN_BANNER3"), LAB("LAB")
}

/** The home's extra section state. */
class gy0

/** The home's recommendation helper. */
class AH
