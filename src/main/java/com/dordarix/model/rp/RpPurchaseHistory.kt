/*
 * Gives Gson the JSON shape of a purchase-history response: an optional data block holding a next
 * date string and a list of reservation groups. Each group pairs a date string with a list of Resv
 * entries, and each entry carries its products and an optional review. No level holds logic, and
 * every level is nullable, so readers must null-check from data down to a Product.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName

/**
 * SerializedName ties each property to its JSON key, so renaming a Kotlin property leaves the wire
 * format unchanged. Fields declared in RpBase are read from the same JSON object.
 */
data class RpPurchaseHistory (

    @SerializedName("data")
    val data     : Data?

) : RpBase()
{
    /**
     * nextResvDate stays a raw string with no date parsing here. Either field is null when its key
     * is absent or its JSON value is null.
     */
    data class Data (

        @SerializedName("next_resv_date")
        val nextResvDate: String?,

        @SerializedName("reservations")
        val reservations: List<Reservation>?

    )
    {
        /**
         * resvList is an ArrayList rather than a List, so code holding this object can add or
         * remove entries in place.
         */
        data class Reservation (

            @SerializedName("resv_date") val resvDate : String?,
            @SerializedName("resv_list") val resvList : ArrayList<Resv>?

        )
        {
            /**
             * canSavePoint and isPartialUseable are non-null, with defaults of true and false.
             * Those defaults apply when this class is built from Kotlin without those arguments.
             * Dates and states stay strings, so any formatting or comparison happens in the code
             * that reads them.
             */
            data class Resv (

                @SerializedName("available_period"        ) val availablePeriod       : String?,
                @SerializedName("check_in_at"             ) val checkInAt             : String?,
                @SerializedName("check_out_at"            ) val checkOutAt            : String?,
                @SerializedName("content_name"            ) val contentName           : String?,
                @SerializedName("content_thumbnail"       ) val contentThumbnail      : String?,
                @SerializedName("content_type"            ) val contentType           : String?,
                @SerializedName("created_at"              ) val createdAt             : String?,
                @SerializedName("desired_check_in_at"     ) val desiredCheckInAt      : String?,
                @SerializedName("desired_check_out_at"    ) val desiredCheckOutAt     : String?,
                @SerializedName("is_pre_reservation"      ) val isPreReservation      : Boolean?,
                @SerializedName("is_stay"                 ) val isStay                : Boolean?,
                @SerializedName("used_at"                 ) val usedAt                : String?,
                @SerializedName("pk"                      ) val pk                    : Int?,
                @SerializedName("content_pk"              ) val contentPk             : Int?,
                @SerializedName("products"                ) val products              : List<Product>?,
                @SerializedName("reservation_number"      ) val reservationNumber     : String?,
                @SerializedName("reservation_state"       ) val reservationState      : String?,
                                                                                      
                @SerializedName("review"                ) val review            : Review?    ,
                @SerializedName("can_save_point"          ) val canSavePoint          : Boolean = true  ,
                @SerializedName("is_partial_useable"      ) val isPartialUseable      : Boolean = false,
                @SerializedName("category_name"           ) val categoryName         : String?    ,
                @SerializedName("is_write_review"               ) val isWriteReview             : Boolean?

            )
            {
                // desiredCheckOutAt is Any?, so Gson keeps whatever JSON value arrives in generic
                // form: a string stays a String, and a number becomes a Double. Readers must check
                // its type before use.
                data class Product (
                    @SerializedName("available_period"         ) val availablePeriod       : String?,
                    @SerializedName("cancel_due_date"          ) val cancelDueDate         : String?,
                    @SerializedName("check_in_at"              ) val checkInAt             : String?,
                    @SerializedName("check_out_at"             ) val checkOutAt            : String?,
                    @SerializedName("class_date"               ) val classDate             : String?,
                    @SerializedName("desired_check_in_at"      ) val desiredCheckInAt      : String?,
                    @SerializedName("desired_check_out_at"     ) val desiredCheckOutAt     : Any?,
                    @SerializedName("is_pre_reservation"       ) val isPreReservation      : Boolean?,
                    @SerializedName("is_stay"                  ) val isStay                : Boolean?,
                    @SerializedName("option_name"              ) val optionName            : String?,
                    @SerializedName("option_pk"                ) val optionPk              : Int?,
                    @SerializedName("option_price"             ) val optionPrice           : Int?,
                    @SerializedName("pk"                       ) val pk                    : Int?,
                    @SerializedName("product_state"            ) val productState          : String?,
                    @SerializedName("ticket_name"              ) val ticketName            : String?

                )

                // pk is a String here, unlike the Int pk fields elsewhere. Both fields are
                // non-null, while the Review itself is optional on Resv.
                data class Review (
                    @SerializedName("pk"                       ) val pk                    : String,
                    @SerializedName("created_at"               ) val createdAt             : String

                )

            }
        }
    }
}
