/*
 * Describes a product entry read from JSON, with each property bound to its JSON key through
 * Gson's SerializedName so the Kotlin names can differ from the snake_case keys. ProductContentV2
 * holds scalar fields and nested value classes for grouped keys such as images, price, location
 * and labels, and Gson fills each nested object from the matching JSON sub-object. Every class
 * implements java.io.Serializable, so a whole product, nested objects included, can go through
 * Java serialization. The classes hold no logic or shared state, and data classes supply equals,
 * hashCode, copy and toString from their constructor properties.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property except inventoryLevel is nullable with a null default, so Kotlin code building
 * one must pass inventoryLevel but may omit any other property, and a key missing from the JSON
 * leaves its nullable field null. paidPlans is typed List<Any>, so Gson fills its elements with
 * generic values such as maps, strings or doubles rather than typed objects.
 */
data class ProductContentV2(
    @SerializedName("images")
    val images: Images? = null,
    @SerializedName("content_id")
    val contentId: Int? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("display_level")
    val displayLevel: Int? = null,
    @SerializedName("recommended_ages")
    val recommendedAges: RecommendedAges? = null,
    @SerializedName("is_displayed")
    val isDisplayed: Boolean? = null,
    @SerializedName("inventory_level")
    val inventoryLevel: String,
    @SerializedName("price")
    val price: Price? = null,
    @SerializedName("product_id")
    val productId: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("combined")
    val combined: String? = null,
    @SerializedName("category")
    val category: Category? = null,
    @SerializedName("priority")
    val priority: Double? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("view_count")
    val viewCount: Int? = null,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("company")
    val company: Company? = null,
    @SerializedName("is_activated")
    val isActivated: Boolean? = null,
    @SerializedName("stats")
    val stats: Stats? = null,
    @SerializedName("district")
    val district: District? = null,
    @SerializedName("facilities")
    val facilities: Facilities? = null,
    @SerializedName("location")
    val location: Location? = null,
    @SerializedName("lowest_price_tag")
    val lowestPriceTag: Boolean? = null,
    @SerializedName("paid_plans")
    val paidPlans: List<Any>? = null,
    @SerializedName("pk")
    val pk: Int? = null,
    @SerializedName("is_can_coupon")
    val isCanCoupon: Boolean? = null,
    @SerializedName("useable_the_day")
    val useableTheDay: Boolean? = null,
    @SerializedName("likes")
    val likes: Int? = null,
    @SerializedName("short_address")
    val shortAddress: ShortAddress? = null,
    @SerializedName("labels")
    val labels:  ArrayList<Label>? = null
):Serializable {

    // Both coordinates stay null if the location key or either member is missing, so callers must
    // check them before treating the pair as a position.
    data class Location(
        @SerializedName("lat")
        val lat: Double? = null,
        @SerializedName("lon")
        val lon: Double? = null
    ):Serializable

    // This priority is separate from the top-level priority field, and nothing here keeps the two
    // in step.
    data class Stats(
        @SerializedName("favorites")
        val favorites: Int? = null,
        @SerializedName("priority")
        val priority: Double? = null,
        @SerializedName("reviews")
        val reviews: Int? = null,
        @SerializedName("stars")
        val stars: Double? = null
    ):Serializable

    // Either bound may be null, and nothing here checks that gte is not greater than lte.
    data class RecommendedAges(
        @SerializedName("gte")
        val gte: Int? = null,
        @SerializedName("lte")
        val lte: Int? = null
    ):Serializable

    data class Company(
        @SerializedName("address")
        val address: String? = null,
        @SerializedName("name")
        val name: String? = null
    ):Serializable

    // Both thumbnails are plain strings, and either may be null.
    data class Images(
        @SerializedName("thumb_horizontal")
        val thumbHorizontal: String? = null,
        @SerializedName("thumb_main")
        val thumbMain: String? = null
    ):Serializable

    // discount, original and percent are read as independent integers, and no value is derived
    // from the others here.
    data class Price(
        @SerializedName("discount")
        val discount: Int? = null,
        @SerializedName("original")
        val original: Int? = null,
        @SerializedName("percent")
        val percent: Int? = null
    ):Serializable

    // All four identifiers and names are strings, including id and bundleId.
    data class Category(
        @SerializedName("bundle_id")
        val bundleId: String? = null,
        @SerializedName("bundle_name")
        val bundleName: String? = null,
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("name")
        val name: String? = null
    ):Serializable

    // All three fields are Int, so a JSON value with a fractional part makes Gson fail the parse
    // instead of rounding.
    data class District(
        @SerializedName("dongmyun")
        val dongmyun: Int? = null,
        @SerializedName("sido")
        val sido: Int? = null,
        @SerializedName("sigugun")
        val sigugun: Int? = null
    ):Serializable

    // A null flag means the key was absent, which callers should keep distinct from an explicit
    // false.
    data class Facilities(
        @SerializedName("accompany")
        val accompany: Boolean? = null,
        @SerializedName("observe")
        val observe: Boolean? = null,
        @SerializedName("parking")
        val parking: Boolean? = null,
        @SerializedName("waiting_place")
        val waitingPlace: Boolean? = null
    ):Serializable

    // Unlike District, these fields are strings.
    data class ShortAddress(
        @SerializedName("sido")
        val sido: String? = null,
        @SerializedName("gugun")
        val gugun: String? = null
    ):Serializable

    // Each element of labels may fill any subset of these six string fields, and the unset ones
    // stay null.
    data class Label(
        @SerializedName("custom")
        val custom: String? = null,
        @SerializedName("hot")
        val hot: String? = null,
        @SerializedName("coupon")
        val coupon: String? = null,
        @SerializedName("new")
        val new: String? = null,
        @SerializedName("the_day_usable")
        val theDayUsable: String? = null,
        @SerializedName("user_level")
        val userLevel: String? = null
    ):Serializable
}
