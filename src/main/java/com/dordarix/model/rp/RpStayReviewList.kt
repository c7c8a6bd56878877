/*
 * Gson maps this model from a JSON response that holds two review lists. The first lists bookings
 * with a due date and the rating types to score, and the second lists reviews with their text,
 * images, ratings and status flags. Every list and most fields are nullable, so callers must
 * handle keys that are missing or null.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The data object may be null, so callers check it before reading either list.
 */
data class RpStayReviewList(val data: Data?) : RpBase() {
    data class Data(
        @SerializedName("writable_review") val writableReview: ArrayList<WritableReview>?,
        @SerializedName("write_review") val writeReview: ArrayList<WriteReview>?
    ) {
        /**
         * This class is Serializable, so an entry can be placed in an Intent or Bundle and handed
         * on whole, along with its nested rating types.
         */
        data class WritableReview(
            @SerializedName("accommodation_id") val accommodationId: String?,
            @SerializedName("accommodation_image") val accommodationImage: String?,
            @SerializedName("accommodation_name") val accommodationName: String?,
            @SerializedName("due_date") val dueDate: String?,
            @SerializedName("booking_id") val bookingId: Int?,
            @SerializedName("rating_types") val ratingTypes: ArrayList<RatingType>?,
            @SerializedName("product_name") val productName: String?,
            @SerializedName("short_address") val shortAddress: String?,
            @SerializedName("accommodation_type") val accommodationType:String
        ) : Serializable {
            /**
             * These fields have no SerializedName, so Gson matches the JSON keys "id" and "name"
             * to them directly.
             */
            data class RatingType(val id: Int?, val name: String?) : Serializable
        }

        /**
         * This class does not implement Serializable, so an entry can't be passed as a
         * Serializable extra the way a WritableReview can.
         */
        data class WriteReview(
            val id: Int,
            @SerializedName("accommodation_id") val accommodationId: String?,
            @SerializedName("accommodation_name") val accommodationName: String?,
            @SerializedName("created_at") val createdAt: String?,
            val images: ArrayList<Image>?,
            @SerializedName("is_can_modify") val isCanModify: Boolean?,
            @SerializedName("is_confirmed") val isConfirmed: Boolean?,
            val ratings: ArrayList<Rating>?,
            @SerializedName("product_name") val productName: String?,
            @SerializedName("booking_id") val bookingId: Int?,
            @SerializedName("saved_point") val savedPoint: String?,
            val text: String?,
            @SerializedName("total_rating") val totalRating: String?,
            @SerializedName("short_address") val shortAddress: String?,
            @SerializedName("accommodation_image") val accommodationImage: String?,
            @SerializedName("due_date") val dueDate: String?,
            @SerializedName("accommodation_type") val accommodationType:String
        ) {
            data class Image(val image: String?, val id: Int?)
            /**
             * Each entry pairs a score with the name and id of its rating type.
             */
            data class Rating(val rating: Int?, val name: String?, val id: Int?)
        }
    }
}
