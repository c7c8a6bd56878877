package com.dordarix.dordarix.network.api

import com.dordarix.dordarix.core.model.requestModel.RqStayFavorite
import com.dordarix.dordarix.core.model.requestModel.RqStayPayment
import com.dordarix.dordarix.core.model.responseModel.RpAccommodations
import com.dordarix.dordarix.core.model.responseModel.RpAccommodationsBanners
import com.dordarix.dordarix.core.model.responseModel.RpAccommodationsListFilters
import com.dordarix.dordarix.core.model.responseModel.RpAutoComplete
import com.dordarix.dordarix.core.model.responseModel.RpContentCoupon
import com.dordarix.dordarix.core.model.responseModel.RpCoupons
import com.dordarix.dordarix.core.model.responseModel.RpData
import com.dordarix.dordarix.core.model.responseModel.RpLocationStay
import com.dordarix.dordarix.core.model.responseModel.RpPopular
import com.dordarix.dordarix.core.model.responseModel.RpRecommendLocations
import com.dordarix.dordarix.core.model.responseModel.RpRecommendLocationsRanking
import com.dordarix.dordarix.core.model.responseModel.RpStayAccommodationsReview
import com.dordarix.dordarix.core.model.responseModel.RpStayFilter
import com.dordarix.dordarix.core.model.responseModel.RpStayPaymentComplete
import com.dordarix.dordarix.core.model.responseModel.RpStayPaymentGateway
import com.dordarix.dordarix.core.model.responseModel.RpStayProductDetail
import com.dordarix.dordarix.core.model.responseModel.RpStayReservationCheckout
import com.dordarix.dordarix.core.model.responseModel.RpStayReservationList
import com.dordarix.dordarix.core.model.responseModel.RpStayReviewInfo
import com.dordarix.dordarix.core.model.responseModel.RpStayReviewList
import com.dordarix.dordarix.core.model.responseModel.RpStayRoomDetail
import com.dordarix.dordarix.core.model.responseModel.RpStayRoomList
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

// Interface to process retrofit2 network for stay
interface StayNetworkAPI {
    /*
        홈 스테이
     */

    // Get /accommodations
    // Request lists by applying facilities, distance, person, and etc
    @GET("accommodations")
    suspend fun getAccommodations(
        @Query("adults") adults: Int?,
        @Query("check_in") check_in: String?,
        @Query("check_out") check_out: String?,
        @Query("children") children: Int?,
        @Query("district_id") district_id: String?,
        @Query("facilities") facilities: String?,
        @Query("grade") grade: String?,
        @Query("ids") ids: String?,
        @Query("index") index: Int?,
        @Query("is_can_coupon") is_can_coupon: Boolean,
        @Query("is_can_night_discount") is_can_night_discount: Boolean,
        @Query("max_price") max_price: Int?,
        @Query("min_price") min_price: Int?,
        @Query("query") query: String?,
        @Query("size") size: Int,
        @Query("sort") sort: String?,
        @Query("theme") theme: String?,
        @Query("type") type: String?,
        @Query("distance") distance: Int?,
        @Query("location") location: String?,
        @Query("topR") topR: String?,
        @Query("bottomL") bottomL: String?
    ): RpAccommodations

    // Get /accommodations/{accommodation_id}
    // Request detail accommodation data
    @GET("accommodations/{accommodation_id}")
    suspend fun getStayProductDetail(@Path(value = "accommodation_id", encoded = true) accommodation_id: String?): RpStayProductDetail

    // Get /accommodations/{accommodation_id}/coupons
    // Request coupon list of accommodation
    @GET("accommodations/{accommodation_id}/coupons")
    suspend fun getStayProductCoupon(@Path(value = "accommodation_id", encoded = true) accommodation_id: String?): RpContentCoupon

    // Post  /accommodations/{accommodation_id}/coupons
    // Download coupon that is used for accommodation
    @POST("accommodations/{accommodation_id}/coupons")
    suspend fun registerStayCouponDownload(@Path(value = "accommodation_id", encoded = true) accommodation_id: String?): RpData

    // Get /accommodations/{accommodation_id}/products
    @GET("accommodations/{accommodation_id}/products")
    suspend fun getStayRoomList(
        @Path(value = "accommodation_id", encoded = true) accommodation_id: String?,
        @Query("adults") adults: Int?,
        @Query("children") children: Int?,
        @Query("check_in") check_in: String?,
        @Query("check_out") check_out: String?,
        @Query("children_ages") children_ages: String?
    ): RpStayRoomList

    // Get /accommodations/{accommodation_id}/products/detail
    @GET("accommodations/{accommodation_id}/products/detail")
    suspend fun getStayRoomDetail(
        @Path(value = "accommodation_id", encoded = true) accommodation_id: String?,
        @Query("product_id") product_id: String?,
        @Query("adults") adults: Int?,
        @Query("children") children: Int?,
        @Query("check_in") check_in: String?,
        @Query("check_out") check_out: String?,
        @Query("children_ages") children_ages: String?
    ): RpStayRoomDetail

    // Post /accommodations/favorite
    @POST("accommodations/favorite")
    suspend fun requestStayFavorite(@Body body: RqStayFavorite): RpData

    // Get /accommodations/list/filters
    @GET("accommodations/list/filters")
    suspend fun getAccommodationsListFilter(): RpAccommodationsListFilters

    // Get /accommodations/{accommodation_type_id}/banners
    @GET("accommodations/{accommodation_type_id}/banners")
    suspend fun getAccommodationsTypeIdBanners(
        @Path("accommodation_type_id") type_id: String?,
        @Query("adults") adults: Int?,
        @Query("check_in") check_in: String?,
        @Query("check_out") check_out: String?,
        @Query("children") children: Int?,
        @Query("district_id") district_id: String?,
        @Query("facilities") facilities: String?,
        @Query("grade") grade: String?,
        @Query("ids") ids: String?,
        @Query("index") index: Int?,
        @Query("is_can_coupon") is_can_coupon: Boolean,
        @Query("is_can_night_discount") is_can_night_discount: Boolean,
        @Query("max_price") max_price: Int?,
        @Query("min_price") min_price: Int?,
        @Query("query") query: String?,
        @Query("size") size: Int,
        @Query("sort") sort: String?,
        @Query("theme") theme: String?,
        @Query("type") type: String?,
        @Query("distance") distance: Int?,
        @Query("location") location: String?,
        @Query("topR") topR: String?,
        @Query("bottomL") bottomL: String?
    ): RpAccommodationsBanners

    // Get /accommodations/filters
    @GET("accommodations/filters")
    suspend fun getStayFilter(
        @Query("accommodation_type_code") accommodation_type_code: String?
    ): RpStayFilter

    /*
       예약 + 결제
    */

    // Get /booking/checkout
    // Request reservation checkout
    @GET("booking/checkout")
    suspend fun getReservationCheckout(
        @Query("accommodation_id") accommodation_id: Int?,
        @Query("product_id") product_id: String?,
        @Query("adults") adults: Int?,
        @Query("children") children: Int?,
        @Query("check_in") check_in: String?,
        @Query("check_out") check_out: String?,
        @Query("children_ages") children_ages: String?
    ): RpStayReservationCheckout

    // Get /booking/checkout/coupons
    // Request checkout coupon list
    @GET("booking/checkout/coupons")
    suspend fun checkoutReservationCoupons(
        @Query("accommodation_id") accommodation_id: String,
        @Query("total_amount") total_amount: Int
    ): RpCoupons

    // Post /booking/checkout
    // Request payment
    @POST("booking/checkout")
    suspend fun requestStayPayment(@Body body: RqStayPayment): RpStayPaymentGateway

    // Get /booking/complete
    // Request payment complete
    @GET("booking/complete")
    suspend fun getStayPaymentComplete(@Query("transaction_number") number: String): RpStayPaymentComplete

    // Get /booking/list
    // Request list based on tab code
    @GET("booking/list")
    suspend fun getStayReservationList(
        @Query("index") index: Int,
        @Query("size") size: Int,
        @Query("tab") tab: String
    ): RpStayReservationList

    /*
       리뷰
     */

    // Get /review
    @GET("review")
    suspend fun getStayReviewList(): RpStayReviewList

    // Get /review/write/info
    @GET("review/write/info")
    suspend fun getReviewInfo(@Query("booking_id") booking_id: Int?): RpStayReviewInfo

    // Post /review/regist
    @Multipart
    @POST("review/regist")
    suspend fun writeStayReview(
        @Part("text") text: RequestBody,
        @Part("ratings") ratings: RequestBody,
        @Part("booking_id") booking_id: RequestBody,
        @Part imageList: ArrayList<MultipartBody.Part>
    ): RpData

    // Patch /review/{stay_review_id}/modify
    @Multipart
    @PATCH("review/{stay_review_id}/modify")
    suspend fun editStayReview(
        @Path(value = "stay_review_id", encoded = true) stay_review_id: Int?,
        @Part("text") text: RequestBody,
        @Part("ratings") ratings: RequestBody,
        @Part("booking_id") booking_id: RequestBody,
        @Part has_image: Array<MultipartBody.Part>,
        @Part images: ArrayList<MultipartBody.Part>
    ): RpData

    // Get /accommodations/{accommodation_id}/reviews
    // Request review's list in accommodation detail page
    @GET("accommodations/{accommodation_id}/reviews")
    suspend fun getStayAccommodationsReviewList(
        @Path("accommodation_id") accommodation_id: Int?,
        @Query("fields") fields: String?,
        @Query("index") index: Int?,
        @Query("size") size: Int?,
        @Query("sort") sort: String?
    ): RpStayAccommodationsReview

    /*
        검색
     */

    // Get /search/autocomplete
    // Request auto-completed search of keyword
    @GET("search/autocomplete")
    suspend fun getAutoComplete(
        @Query("query") query: String?,
        @Query("check_in") check_in: String?,
        @Query("check_out") check_out: String?,
        @Query("adults") adults: Int?,
        @Query("children") children: Int?
    ): RpAutoComplete

    // Get /search/recommend/locations
    // Request recommended locations
    @GET("search/recommend/locations")
    suspend fun getRecommendLocations(): RpRecommendLocations

    // Get /search/recommend/locations/ranking
    // Request recommended locations ranking
    @GET("search/recommend/locations/ranking")
    suspend fun getRecommendLocationsRanking(
        @Query("location_id") location_id: Int?,
        @Query("index") index: Int,
        @Query("size") size: Int
    ): RpRecommendLocationsRanking

    // Get /search/popular
    // Request popular keyword
    @GET("search/popular")
    suspend fun getPopularKeyword(): RpPopular

    /*
        Home Stay
     */

    // Get /home/stay/locations
    @GET("home/stay/locations")
    suspend fun getLocationStay(): RpLocationStay
}
