/*
 * Gson maps a JSON response describing one accommodation's reviews onto these nested data classes.
 * The top-level object holds a data payload with the accommodation name, a list of reviews and a
 * summary. Each JSON key is fixed by @SerializedName, so properties can be renamed only if those
 * strings stay the same. Every property is nullable because Gson leaves a missing key as null.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName

/**
 * The payload is read from the "data" key, and fields inherited from RpBase come from the same
 * top-level object.
 */
data class RpStayAccommodationsReview(

    @SerializedName("data")
    val data: Data?

) : RpBase() {

    data class Data(

        @SerializedName("accommodation_name")
        val accommodationName: String?,

        @SerializedName("reviews")
        val reviews: List<Review>?,

        @SerializedName("summary")
        val summary: Summary?
    ) {

        /**
         * Nested lists allow null elements as well as a null list, so callers must filter both.
         */
        data class Review(

            @SerializedName("author")
            val author: String?,

            @SerializedName("check_in")
            val checkIn: String?,

            @SerializedName("children_ages")
            val childrenAges: List<Int?>?,

            @SerializedName("created_at")
            val createdAt: String?,

            @SerializedName("id")
            val id: Int?,

            @SerializedName("images")
            val images: List<Image?>?,

            @SerializedName("product_name")
            val productName: String?,

            @SerializedName("ratings")
            val ratings: List<Rating?>?,

            @SerializedName("room_name")
            val roomName: String?,

            @SerializedName("text")
            val text: String?,

            @SerializedName("total_rating")
            val totalRating: Double?,

            @SerializedName("visit_child")
            val visitChild: String?
        ) {

            data class Image(

                @SerializedName("id")
                val id: Int?,

                @SerializedName("image")
                val image: String?
            )

            /**
             * Unlike Summary.Rating, this per-review category score carries an id.
             */
            data class Rating(

                @SerializedName("id")
                val id: Int?,

                @SerializedName("name")
                val name: String?,

                @SerializedName("rating")
                val rating: Double?
            )
        }

        data class Summary(

            @SerializedName("average_rating")
            val averageRating: Double?,

            @SerializedName("count")
            val count: Int?,

            @SerializedName("ratings")
            val ratings: List<Rating?>?
        ) {

            /**
             * Aggregated category score with no id, keyed only by name.
             */
            data class Rating(

                @SerializedName("name")
                val name: String?,

                @SerializedName("rating")
                val rating: Double?
            )
        }
    }

}
