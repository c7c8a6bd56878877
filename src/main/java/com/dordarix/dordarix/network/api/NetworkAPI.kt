/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Retrofit turns each annotated
 * method into one request whose path resolves against the Retrofit instance's base URL. Most
 * methods are suspend functions that return the parsed response body: a coroutine caller gets the
 * object directly, and a non-2xx status raises an HttpException instead of returning. Two methods
 * differ: one HEAD call returns the raw Response, and one events call returns a Call that does
 * nothing until it is executed or enqueued. Nullable query arguments are left out of the URL when
 * null. A null path argument makes Retrofit throw before any request is sent.
 */
package com.dordarix.dordarix.network.api

import com.google.gson.JsonObject
import com.dordarix.dordarix.core.model.requestModel.RqCancel
import com.dordarix.dordarix.core.model.requestModel.RqCancelStay
import com.dordarix.dordarix.core.model.requestModel.RqChangeProfile
import com.dordarix.dordarix.core.model.requestModel.RqChangePw
import com.dordarix.dordarix.core.model.requestModel.RqEventProducts
import com.dordarix.dordarix.core.model.requestModel.RqFcmTokenRegister
import com.dordarix.dordarix.core.model.requestModel.RqKakaoAccountLink
import com.dordarix.dordarix.core.model.requestModel.RqKakaoAccountUnLink
import com.dordarix.dordarix.core.model.requestModel.RqLogOut
import com.dordarix.dordarix.core.model.requestModel.RqLogin
import com.dordarix.dordarix.core.model.requestModel.RqLoginSocial
import com.dordarix.dordarix.core.model.requestModel.RqPhoneAuth
import com.dordarix.dordarix.core.model.requestModel.RqPhoneAuthCheck
import com.dordarix.dordarix.core.model.requestModel.RqPhoneLogin
import com.dordarix.dordarix.core.model.requestModel.RqProductPks
import com.dordarix.dordarix.core.model.requestModel.RqRefreshToken
import com.dordarix.dordarix.core.model.requestModel.RqRegisterChild
import com.dordarix.dordarix.core.model.requestModel.RqRegisterCoupon
import com.dordarix.dordarix.core.model.requestModel.RqRegisterEventCoupon
import com.dordarix.dordarix.core.model.requestModel.RqReviewUseful
import com.dordarix.dordarix.core.model.requestModel.RqShippingAddress
import com.dordarix.dordarix.core.model.requestModel.RqSignUp
import com.dordarix.dordarix.core.model.requestModel.RqSignUpKakao
import com.dordarix.dordarix.core.model.requestModel.RqSignUpPartner
import com.dordarix.dordarix.core.model.requestModel.RqUserProfile
import com.dordarix.dordarix.core.model.requestModel.RqVerification
import com.dordarix.dordarix.core.model.requestModel.requestOldModel.RqBeforeTransaction
import com.dordarix.dordarix.core.model.requestModel.requestOldModel.RqContentPk
import com.dordarix.dordarix.core.model.requestModel.requestOldModel.RqLeaveMemberShip
import com.dordarix.dordarix.core.model.responseModel.ResponsPointData
import com.dordarix.dordarix.core.model.responseModel.ResponseCouponBook
import com.dordarix.dordarix.core.model.responseModel.ResponsePpoint
import com.dordarix.dordarix.core.model.responseModel.RpAutoCompleteItem
import com.dordarix.dordarix.core.model.responseModel.RpAutoCompleteKeyword
import com.dordarix.dordarix.core.model.responseModel.RpBeforeTransaction
import com.dordarix.dordarix.core.model.responseModel.RpBookCancel
import com.dordarix.dordarix.core.model.responseModel.RpBookingCancel
import com.dordarix.dordarix.core.model.responseModel.RpBookingDetail
import com.dordarix.dordarix.core.model.responseModel.RpCancelProducts
import com.dordarix.dordarix.core.model.responseModel.RpCancelResponse
import com.dordarix.dordarix.core.model.responseModel.RpCategory
import com.dordarix.dordarix.core.model.responseModel.RpCategoryBundle
import com.dordarix.dordarix.core.model.responseModel.RpCategoryCuration
import com.dordarix.dordarix.core.model.responseModel.RpCategorySections
import com.dordarix.dordarix.core.model.responseModel.RpCategoryWithSubcategory
import com.dordarix.dordarix.core.model.responseModel.RpChangeProfile
import com.dordarix.dordarix.core.model.responseModel.RpChildList
import com.dordarix.dordarix.core.model.responseModel.RpColdStartRecommendContents
import com.dordarix.dordarix.core.model.responseModel.RpContentCoupon
import com.dordarix.dordarix.core.model.responseModel.RpContentDetailRenewal
import com.dordarix.dordarix.core.model.responseModel.RpContentList
import com.dordarix.dordarix.core.model.responseModel.RpContentRecently
import com.dordarix.dordarix.core.model.responseModel.RpContentReview
import com.dordarix.dordarix.core.model.responseModel.RpContentReviewPhotos
import com.dordarix.dordarix.core.model.responseModel.RpCoupons
import com.dordarix.dordarix.core.model.responseModel.RpCuration
import com.dordarix.dordarix.core.model.responseModel.RpCurationContents
import com.dordarix.dordarix.core.model.responseModel.RpCurationDetail
import com.dordarix.dordarix.core.model.responseModel.RpCurationDetailStay
import com.dordarix.dordarix.core.model.responseModel.RpData
import com.dordarix.dordarix.core.model.responseModel.RpDistrictList
import com.dordarix.dordarix.core.model.responseModel.RpEvent
import com.dordarix.dordarix.core.model.responseModel.RpEventBanner
import com.dordarix.dordarix.core.model.responseModel.RpEventCoupon
import com.dordarix.dordarix.core.model.responseModel.RpEventProducts
import com.dordarix.dordarix.core.model.responseModel.RpEvents
import com.dordarix.dordarix.core.model.responseModel.RpFavoritePlayList
import com.dordarix.dordarix.core.model.responseModel.RpHomeEvent
import com.dordarix.dordarix.core.model.responseModel.RpHomeRanking
import com.dordarix.dordarix.core.model.responseModel.RpHomeSection
import com.dordarix.dordarix.core.model.responseModel.RpHomeSectionStay
import com.dordarix.dordarix.core.model.responseModel.RpLocation
import com.dordarix.dordarix.core.model.responseModel.RpLogin
import com.dordarix.dordarix.core.model.responseModel.RpMainCategory
import com.dordarix.dordarix.core.model.responseModel.RpMapContent
import com.dordarix.dordarix.core.model.responseModel.RpMyReview
import com.dordarix.dordarix.core.model.responseModel.RpNewsSection
import com.dordarix.dordarix.core.model.responseModel.RpNolPortal
import com.dordarix.dordarix.core.model.responseModel.RpNotice
import com.dordarix.dordarix.core.model.responseModel.RpOldBase
import com.dordarix.dordarix.core.model.responseModel.RpPaymentDetails
import com.dordarix.dordarix.core.model.responseModel.RpPointTitle
import com.dordarix.dordarix.core.model.responseModel.RpPopularSearchKeywords
import com.dordarix.dordarix.core.model.responseModel.RpPurchaseHistory
import com.dordarix.dordarix.core.model.responseModel.RpRecentlyStay
import com.dordarix.dordarix.core.model.responseModel.RpRecoKeyword
import com.dordarix.dordarix.core.model.responseModel.RpRefreshToken
import com.dordarix.dordarix.core.model.responseModel.RpRegionContents
import com.dordarix.dordarix.core.model.responseModel.RpRegions
import com.dordarix.dordarix.core.model.responseModel.RpRegisterChild
import com.dordarix.dordarix.core.model.responseModel.RpReservations
import com.dordarix.dordarix.core.model.responseModel.RpReservationsStatus
import com.dordarix.dordarix.core.model.responseModel.RpReview
import com.dordarix.dordarix.core.model.responseModel.RpShippingAddressUpdate
import com.dordarix.dordarix.core.model.responseModel.RpShippingAddresses
import com.dordarix.dordarix.core.model.responseModel.RpSignUp
import com.dordarix.dordarix.core.model.responseModel.RpStaticVersion
import com.dordarix.dordarix.core.model.responseModel.RpStayFavorite
import com.dordarix.dordarix.core.model.responseModel.RpTheme
import com.dordarix.dordarix.core.model.responseModel.RpTicketUse
import com.dordarix.dordarix.core.model.responseModel.RpTransaction
import com.dordarix.dordarix.core.model.responseModel.RpUserInfo
import com.dordarix.dordarix.core.model.responseModel.RpUserOrders
import com.dordarix.dordarix.core.model.responseModel.RpUserProfile
import com.dordarix.dordarix.core.model.responseModel.RpVerification
import java.util.ArrayList
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime. Paths without a leading slash are appended to the
 * base URL's path. A leading slash resets the path to the host root. Several endpoints are
 * declared more than once with different parameters or bodies, so callers choose the variant that
 * matches what the server expects.
 */
interface NetworkAPI {
    /**
     * A suspend function with a plain body type returns the converted JSON object on success. On
     * an HTTP error it throws, so the caller has to catch the failure rather than test for null.
     */
    @GET("user/info/")
    suspend fun getUserInfo(): RpUserInfo

    @POST("account/restore/")
    suspend fun accountRestore(): RpRefreshToken

    @POST("shipping_addresses/")
    suspend fun addShippingAddress(@Body dataRequest: RqShippingAddress): RpShippingAddressUpdate

    /**
     * Shares its path with checkoutReservation. The server tells the two apart only by the HTTP
     * method: POST here sends the checkout body, while the GET variant reads reservation info
     * through query parameters.
     */
    @POST("reservations/v2/checkout/")
    suspend fun beforeTransaction(@Body dataRequest: RqBeforeTransaction): RpBeforeTransaction //결제API

    @POST("account/password/reset/")
    suspend fun changePw(@Body dataRequest: RqChangePw): RpData //비밀번호 변경

    /**
     * Uses PATCH, so the body carries the profile fields to change. The server's reply is parsed
     * as RpChangeProfile.
     */
    @PATCH("user/info/")
    suspend fun changeUserInfo(@Body dataRequest: RqChangeProfile): RpChangeProfile //회원 정보 변경

    /**
     * option_pks is a single string, so several option ids have to be joined by the caller before
     * the call. When class_pk is null it is left out, for example content_pk=7, content_type="a",
     * option_pks="1,2", class_pk=null gives
     * reservations/v2/checkout/?content_pk=7&content_type=a&option_pks=1%2C2.
     */
    @GET("reservations/v2/checkout/")
    suspend fun checkoutReservation(
        @Query("content_pk") content_pk: Int,
        @Query("content_type") content_type: String,
        @Query("option_pks") option_pks: String,
        @Query("class_pk") class_pk: Int?
    ): RpData //예매정보 확인용

    @GET("reservations/checkout/coupons/")
    suspend fun checkoutReservationCoupons(@Query("content_pk") content_pk: Int, @Query("option_pks") option_pks: String): RpCoupons

    /**
     * With encoded = true, content_pk is placed into the path verbatim without percent-encoding. A
     * value of "123" yields contents/123/coupons/, and any reserved characters must already be
     * encoded by the caller.
     */
    @GET("contents/{content_pk}/coupons/")
    suspend fun contentCoupon(@Path("content_pk", encoded = true) content_pk: String): RpContentCoupon //컨텐츠별 쿠폰

    @GET("contents/{content_pk}/")
    suspend fun contentDetail(@Path("content_pk", encoded = true) content_pk: String): RpContentDetailRenewal //리뉴얼된 플레이 컨텐츠 디테일 요청

    /**
     * Paginates reviews through index and size, and is_best is dropped when null. For example
     * content_pk=5, index=0, size=20, sort="s", is_best=null requests
     * contents/5/reviews/?index=0&size=20&sort=s.
     */
    @GET("contents/{content_pk}/reviews/")
    suspend fun contentReviewNew(@Path("content_pk", encoded = true) content_pk: Int, @Query("index") index: Int, @Query("size") size: Int, @Query("sort") sort: String, @Query("is_best") is_best: Int?): RpContentReview //컨텐츠 디테일의 리뷰조회

    @GET("user/coupons/")
    suspend fun couponBook(): ResponseCouponBook //쿠폰북

    /**
     * Fills two path segments. Because both are marked encoded, a slash inside either value stays
     * a slash and adds more segments to the URL.
     */
    @GET("home/curation/{type}/{pk}/")
    suspend fun curationDetail(@Path("type", encoded = true) type: String, @Path("pk", encoded = true) pk: String): RpCurationDetail //큐레이션의 리스트

    @DELETE("children/{child_pk}/")
    suspend fun deleteChild(@Path("child_pk", encoded = true) child_pk: String): RpData //마이페이지 자녀정보 삭제

    @DELETE("reviews/{review_pk}/")
    suspend fun deleteReview(@Path("review_pk", encoded = true) review_pk: String): RpData //특정리뷰 지우기

    /**
     * Sends the same body type as registerChildList, but as PATCH to one child's path. The first
     * call creates a child and this one edits an existing child.
     */
    @PATCH("children/{child_pk}/")
    suspend fun editChildList(@Path("child_pk", encoded = true) childPk: String, @Body body: RqRegisterChild): RpRegisterChild //자녀 정보 수정

    @Multipart
    @PATCH("reviews/{review_pk}/")
    suspend fun editReview(
        @Path("review_pk", encoded = true) review_pk: String,
        @Part("text") text: RequestBody, //리뷰 작성 본문
        @Part("stars") stars: RequestBody, //별점
        @Part("reservation_number") reservation_number: RequestBody, //예약번호
        @Part("delete_image_pks") delete_image_pks: RequestBody, //딜리트 이미지
        @Part("children") children: RequestBody, //해당되는 자녀 pk
        @Part images: ArrayList<MultipartBody.Part> //리뷰와 함께 올릴 사진들
    ): RpData

    @PATCH("shipping_addresses/{ship_pk}/")
    suspend fun editShippingAddress(@Path("ship_pk", encoded = true) shipPk: String, @Body dataRequest: RqShippingAddress): RpShippingAddressUpdate


    /**
     * Posts the chosen product ids for the reservation number in the path. reservation_number is
     * inserted unencoded.
     */
    @POST("reservations/complete/{reservation_number}/")
    suspend fun enterTicketRequest(@Path("reservation_number", encoded = true) reservation_number: String, @Body dataRequest: RqProductPks): RpData //티켓사용요청

    /**
     * event_pk is nullable in the signature, but Retrofit rejects a null path value with an
     * IllegalArgumentException, so callers must pass a number.
     */
    @GET("api/events/{event_pk}/")
    suspend fun eventRequest(@Path("event_pk", encoded = true) event_pk: Int?): RpEvent //이벤트 요청

    /**
     * The body is the nested DataBean type, so its fields, not the outer RqEventProducts, are what
     * the converter serializes.
     */
    @POST("events/{event_pk}/products/")
    suspend fun eventRequestProducts(@Path("event_pk", encoded = true) event_pk: Int?, @Body eventBody: RqEventProducts.DataBean): RpEventProducts //이벤트 요청 티켓수령

    /**
     * The whole first path segment comes from the caller. For example type="stay", section_type=3
     * requests stay/?section_type=3.
     */
    @GET("{type}/")
    suspend fun eventSection(@Path("type", encoded = true) type: String, @Query("section_type") section_type: Int): RpHomeSectionStay

    @FormUrlEncoded
    @POST("contents/favorite/")
    suspend fun favoriteSelected(@FieldMap dataRequest: RqContentPk): RpOldBase //플레이  찜

    /**
     * The path parameter here is not marked encoded, so Retrofit percent-encodes reservation_pk.
     * product_pks is sent as one query value.
     */
    @GET("reservations/v2/cancel/{reservation_pk}/")
    suspend fun getCancelProductPks(
        @Path("reservation_pk") reservation_pk: String,
        @Query("product_pks") product_pks: String
    ): RpCancelProducts //취소가능 조회

    @GET("categories/sections/")
    suspend fun getCategoriesSections(): RpCategorySections //카테고리 섹션 정보 가져옴.

    /**
     * category_id is an Int, so it is converted with toString and cannot be null.
     */
    @GET("categories/{category_id}/")
    suspend fun getCategoriesWithSubcategory(@Path("category_id", encoded = true) category_id: Int): RpCategoryWithSubcategory //서브 카테고리 포함해서 정보 가져오기

    @GET("categories/")
    suspend fun getCategory(): RpCategory //카테고리리스트

    @GET("categories/bundles/")
    suspend fun getCategoryBundle(@Query("section") section: String): RpCategoryBundle //카테고리 번들 데이터

    @GET("categories/curations/")
    suspend fun getCategoryCuration(): RpCategoryCuration //카테고리 큐레이션 정보

    /**
     * Uses a non-encoded path and returns the same type as getCategoryCuration, so one parser
     * serves both the global and the per-category curation lists.
     */
    @GET("categories/{category_pk}/curations/")
    suspend fun getCategoryTabCuration(@Path("category_pk") category_pk: Int): RpCategoryCuration //카테고리에 해당하는 큐레이션 정보

    @GET("children/")
    suspend fun getChildList(): RpChildList //마이페이지 자녀정보가져오기

    /**
     * q is required and sent unencoded, so search text with spaces or non-ASCII letters must be
     * percent-encoded first. Every other filter is nullable and dropped when null, for example
     * only q="x" and size=10 gives contents/?q=x&size=10.
     */
    @GET("contents/")
    suspend fun getContentList(
        @Query("q", encoded = true) q: String,
        @Query("index") index: Int?,
        @Query("size") size: Int?,
        @Query("loc") loc: Int?,
        @Query("cat") cat: Int?,
        @Query("sub_cat") sub_cat: Int?,
        @Query("sort") sort: String?,
        @Query("recommended_ages") recommended_ages: String?,
        @Query("dangil") dangil: String?,
        @Query("parking") parking: String?,
        @Query("waiting_place") waiting_place: String?,
        @Query("observe") observe: String?,
        @Query("accompany") accompany: String?,
        @Query("center_latlng", encoded = true) center_latlng: String?,
        @Query("distance") distance: Int?,
        @Query("sort_latlng", encoded = true) sort_latlng: String?,
        @Query("tags", encoded = true) tags: String?
    ): RpContentList//컨텐츠조회

    /**
     * Here q, center_latlng and sort_latlng are non-null and unencoded, so they always appear in
     * the URL. The remaining filters and the map bounds top_r and bottom_l are left out when null.
     */
    @GET("contents/map/{type}/{content_pk}/")
    suspend fun getContentMapList(
        @Path("type", encoded = true) type: String,
        @Path("content_pk", encoded = true) content_pk: String,
        @Query("index") index: Int?,
        @Query("size") size: Int?,
        @Query("loc") loc: Int?,
        @Query("cat") cat: String?,
        @Query("sort") sort: String?,
        @Query("recommended_ages") recommended_ages: String?,
        @Query("dangil") dangil: String?,
        @Query("parking") parking: String?,
        @Query("waiting_place") waiting_place: String?,
        @Query("observe") observe: String?,
        @Query("accompany") accompany: String?,
        @Query("distance") distance: Int?,
        @Query("zoom") zoom: Int?,
        @Query("top_r") top_r: String?,
        @Query("bottom_l") bottom_l: String?,
        @Query("q", encoded = true) q: String,
        @Query("center_latlng", encoded = true) center_latlng: String,
        @Query("sort_latlng", encoded = true) sort_latlng: String
    ): RpMapContent //플레이 지도 api

    /**
     * pks travels as one query string, so the caller has to join several ids itself.
     * inventory_type selects the path segment.
     */
    @GET("inventory/{inventory_type}/detail/")
    suspend fun getContentRecently(@Path("inventory_type", encoded = true) inventory_type: String, @Query("pks") pks: String): RpContentRecently //상품들에 대한 리스트

    /**
     * content_pk is nullable, but a null path value makes Retrofit throw. Only index and size may
     * be omitted.
     */
    @GET("contents/{content_pk}/reviews/photos/")
    suspend fun getContentReviewPhotos(
        @Path("content_pk", encoded = true) content_pk: Int?,
        @Query("index") index: Int?,
        @Query("size") size: Int?
    ): RpContentReviewPhotos //이미지에 대한 리뷰와 정보 리턴

    @GET("curations/{curation_pk}/")
    suspend fun getCuration(@Path("curation_pk", encoded = true) curation_pk: Int): RpCuration //큐레이션

    /**
     * Returns one page of a curation's contents, with index and size left out when null.
     * getCuration at the same path root returns the curation itself.
     */
    @GET("curations/{curation_pk}/contents/")
    suspend fun getCurationContents(
        @Path("curation_pk", encoded = true) curation_pk: Int,
        @Query("index") index: Int?,
        @Query("size") size: Int?
    ): RpCurationContents //큐레이션 상세

    /**
     * lat and lng are Floats converted with toString, so 37.5 becomes lat=37.5. Each is dropped
     * when null while qs stays required.
     */
    @GET("districts/")
    suspend fun getDistrict(
        @Query("q", encoded = true) qs: String,
        @Query("lat") lat: Float?,
        @Query("lng") lng: Float?
    ): RpDistrictList //지역에서 찾기 조회


    /**
     * The argument named dividerSpace is sent as the fields query parameter. getEvent,
     * getEventWithSize and getLabList all hit events/ and differ only in which parameters they
     * add.
     */
    @GET("events/")
    suspend fun getEvent(@Query("section_type") section_type: String, @Query("fields") dividerSpace: String): RpEvents //이벤트 데이터 가져옵니다

    @GET("events/popup/")
    suspend fun getEventPopup(): RpEventBanner

    /**
     * Prefixes events/ with a caller-given segment, so type="stay" requests the same path as
     * getStayEvent.
     */
    @GET("{type}/events/")
    suspend fun getEventType(@Path("type", encoded = true) type: String, @Query("section_type") section_type: String): RpEvents //이벤트 데이터 가져옵니다.

    @GET("events/")
    suspend fun getEventWithSize(@Query("section_type") section_type: String, @Query("index") index: Int, @Query("size") size: Int): RpEvents //홈 이벤트 정보

    @GET("recommend/cold-start-v2/contents/")
    suspend fun getHomeColdStart(@Query("age") age: Int, @Query("district_id") district_id: Int): RpColdStartRecommendContents

    /**
     * All paging and filter values are nullable, but fields is always sent. is_banner and location
     * are integers passed through toString.
     */
    @GET("events/")
    suspend fun getHomeEvents(
        @Query("is_banner") is_banner: Int?,
        @Query("fields") fields: String,
        @Query("index") index: Int?,
        @Query("size") size: Int?,
        @Query("location") location: Int?
    ): RpHomeEvent

    /**
     * The leading slash makes Retrofit resolve this path from the host root and discard any path
     * segments in the base URL. getHomeRankingBySize behaves the same way.
     */
    @GET("/home/rankings/")
    suspend fun getHomeRanking(@Query("inventory") inventory: String): RpHomeRanking //인기랭킹보기 요청

    @GET("/home/rankings/")
    suspend fun getHomeRankingBySize(@Query("size") size: Int): RpHomeRanking //인기랭킹보기 요청

    /**
     * sort is required, and index and size are optional paging values. region_id is an Int placed
     * unencoded in the path.
     */
    @GET("regions/{region_id}/contents/")
    suspend fun getHomeRegionContents(
        @Path("region_id", encoded = true) region_id: Int,
        @Query("sort") sort: String,
        @Query("index") index: Int?,
        @Query("size") size: Int?
    ): RpRegionContents //지역에서찾기 인기순

    @GET("home/{type}/section/")
    suspend fun getHomeSection(@Path("type", encoded = true) type: String): RpHomeSection //홈 섹션들 api

    /**
     * Declares the same endpoint as getEvent, with optional index and size added for paging.
     */
    @GET("events/")
    suspend fun getLabList(
        @Query("section_type") section_type: String,
        @Query("fields") dividerSpace: String,
        @Query("index") index: Int?,
        @Query("size") size: Int?
    ): RpEvents //실험실 조회

    @GET("api/locations/")
    suspend fun getLocation(): RpLocation

    @GET("home/nolcategory/")
    suspend fun getMainCategory(): RpMainCategory /*메인 카테고리가져오는 api*/


    @GET("reviews/")
    suspend fun getMyReviews(): RpMyReview

    /**
     * pk is nullable, but a null path value makes Retrofit throw.
     */
    @GET("home/news/{pk}/")
    suspend fun getNews(@Path("pk", encoded = true) pk: Int?): RpNewsSection

    /**
     * HEAD returns no body, so the result is Response<Void>. The caller reads headers such as
     * Last-Modified from it. Because the return type is Response, a non-2xx status is returned
     * here instead of thrown.
     */
    @HEAD("notice/")
    suspend fun getNoticeLastModified(): Response<Void>

    /**
     * Returns a page of notices, with index and size omitted when null.
     */
    @GET("notice/")
    suspend fun getNoticeList(@Query("index") index: Int?, @Query("size") size: Int?): RpNotice

    @GET("user/orders/")
    suspend fun getOrderList(): RpUserOrders

    /**
     * field is a non-encoded path parameter, so Retrofit percent-encodes any special characters in
     * it.
     */
    @GET("search/{search_field}/keywords/")
    suspend fun getPopularSearchKeywords(@Path("search_field") field: String): RpPopularSearchKeywords /*인기 검색 키워드*/


    @GET("home/nolportal/")
    suspend fun getPortal(): RpNolPortal /*놀이포탈 카테고리 가져오기*/

    @GET("api/externals/wjbc/playpoints/")
    suspend fun getPpoint(): ResponsePpoint //포인트 요청

    /**
     * reservation_pk is an Int and is not marked encoded.
     */
    @GET("reservations/{reservation_pk}/")
    suspend fun getReservationHistory(@Path("reservation_pk") reservation_pk: Int): RpPaymentDetails //예약정보 불러오기

    @GET("reservations/status/{reservation_number}/")
    suspend fun getReservationStatus(@Path("reservation_number") reservation_number: String): RpReservationsStatus //예약 상태 조회

    @GET("reviews/{review_pk}/")
    suspend fun getReviews(@Path("review_pk", encoded = true) review_pk: String): RpReview //특정리뷰

    /**
     * Requests the same path as searchAutoComplete, but this keyword is not marked encoded, so
     * Retrofit percent-encodes it. The other variant expects an already-encoded value.
     */
    @GET("keyword/autocomplete/")
    suspend fun getSearchAutoComplete(@Query("keyword") keyword: String): RpAutoCompleteKeyword //특정 키워드 결과 찾기

    @GET("shipping_addresses/")
    suspend fun getShippingAddress(): RpShippingAddresses

    @GET("stay/events/")
    suspend fun getStayEvent(@Query("section_type") section_type: String, @Query("fields") dividerSpace: String): RpEvents //이벤트 스테이탭꺼

    /**
     * This is not a suspend function. It returns a Call, which sends nothing until execute or
     * enqueue is called, and each Call runs only once; use clone to retry.
     */
    @GET("stay/events/")
    fun getStayEventWithIndexAndSize(@Query("section_type") section_type: String, @Query("fields") dividerSpace: String, @Query("index") index: Int?, @Query("size") size: Int?): Call<RpEvents> //이벤트 스테이탭꺼

    /**
     * The path has no trailing slash, so the URL is booking/cancel?booking_no=... exactly as
     * written.
     */
    @GET("booking/cancel")
    suspend fun getStayPaymentCancel(@Query("booking_no") booking_no: String): RpBookCancel //해당하는 stay 예약

    @GET("booking/{booking_id}")
    suspend fun getStayPaymentDetail(@Path("booking_id") booking_id: Int): RpBookingDetail //해당하는 stay 예약

    /**
     * The Kotlin parameter is named type but fills the target segment. A null value makes Retrofit
     * throw.
     */
    @GET("home/theme/{target}/inventory/")
    suspend fun getTheme(@Path("target", encoded = true) type: Int?): RpTheme

    @GET("user/profile/")
    suspend fun getUserProfile(): RpUserProfile /*유저정보*/

    /**
     * Fetches a static JSON file under the base URL rather than an API route. The result is parsed
     * as RpStaticVersion.
     */
    @GET("static/json/versions.json")
    suspend fun getVersion(): RpStaticVersion

    @FormUrlEncoded
    @POST("api/users/{pk}/delete/")
    suspend fun leaveMemberShip(@Path("pk", encoded = true) pk: String, @FieldMap dataRequest: RqLeaveMemberShip): RpOldBase //회원 탈퇴

    //region 회원가입 및 로그인 및 로그아웃 및 토큰관련
    @POST("account/link/kakao/")
    suspend fun linkKakaoAccount(@Body dataRequest: RqKakaoAccountLink): RpData //kakao 계정 연결

    /**
     * The logout request carries its own body type, and its reply is parsed as RpData.
     */
    @POST("account/logout/")
    suspend fun logOut(@Body dataRequest: RqLogOut): RpData //로그아웃

    /**
     * login, loginPhone and loginSocial all parse the reply as RpLogin, so callers can handle the
     * result of every sign-in route the same way.
     */
    @POST("account/login/")
    suspend fun login(@Body dataRequest: RqLogin): RpLogin //로그인

    @POST("account/login/phone/")
    suspend fun loginPhone(@Body dataRequest: RqPhoneLogin): RpLogin //로그인-핸드폰

    @POST("account/login/social/")
    suspend fun loginSocial(@Body dataRequest: RqLoginSocial): RpLogin //소셜 로그인
    //endregion

    @POST("auth/phone/send/")
    suspend fun phoneAuth(@Body dataRequest: RqPhoneAuth): RpData //핸드폰 인증보내기

    /**
     * Checks the code sent through phoneAuth. The server pairs the two requests by whatever the
     * request bodies contain.
     */
    @POST("auth/phone/check/")
    suspend fun phoneAuthCheck(@Body dataRequest: RqPhoneAuthCheck): RpData //핸드폰 인증 확인

    @GET("contents/favorite/")
    suspend fun playFavoriteData(): RpFavoritePlayList /*플레이찜 데이터 정보*/

    @GET("keyword/reco/")
    suspend fun playSearchRecoKeyWord(): RpRecoKeyword /*추천 검색 키워드*/

    /**
     * Returns a page of the point log, with index and size dropped when null.
     */
    @GET("api/point/log/")
    suspend fun pointDataRequest(@Query("index") index: Int?, @Query("size") size: Int?): ResponsPointData //포인트 내역 요청

    @GET("api/point/")
    suspend fun pointDataTitle(@Query("type") type: String): RpPointTitle //포인트 데이터 요청

    /**
     * Calls the same path as reservationHistory but filters by resv_pk. When resv_pk is null, no
     * query is sent at all.
     */
    @GET("api/reservations/")
    suspend fun refreshReservation(@Query("resv_pk") resv_pk: Int?): RpPurchaseHistory //구매내역

    /**
     * The leading slash resolves this path from the host root.
     */
    @GET("/regions/")
    suspend fun regions(): RpRegions //권역 가져오기

    @POST("children/")
    suspend fun registerChildList(@Body dataRequest: RqRegisterChild): RpRegisterChild

    @POST("contents/{content_pk}/coupons/")
    suspend fun registerCouponDownload(@Path("content_pk", encoded = true) content_pk: String): RpData //쿠폰 다운요청

    @POST("api/coupons/")
    suspend fun registerCouponPost(@Body dataRequest: RqRegisterCoupon): RpData //쿠폰 등록

    @POST("events/coupon/")
    suspend fun registerEventCoupon(@Body dataRequest: RqRegisterEventCoupon): RpEventCoupon //이벤트 쿠폰 등록

    /**
     * Overloaded with the method below. This one posts a Gson JsonObject, which the converter
     * serializes as it stands.
     */
    @POST("events/{pk}/enter/")
    suspend fun registerEventEnter(@Path("pk", encoded = true) pk: String, @Body dataRequest: JsonObject): RpData //이벤트 응모

    /**
     * The same endpoint with no body: Retrofit sends an empty POST body, for entries that need no
     * extra data.
     */
    @POST("events/{pk}/enter/")
    suspend fun registerEventEnter(@Path("pk", encoded = true) pk: String): RpData //이벤트 응모


    /**
     * Sends the push token with PUT, and the reply is parsed as RpData.
     */
    @PUT("api/push/token/")
    suspend fun registerFcmToken(@Body dataRequest: RqFcmTokenRegister): RpData

    /**
     * Both ids are sent unencoded and dropped when null. If both are null, the URL is
     * /store/products/coupons/ with no query, resolved from the host root.
     */
    @POST("/store/products/coupons/")
    suspend fun registerStoreCouponDownload(
        @Query("collection_ids", encoded = true) collection_ids: String?,
        @Query("product_ids", encoded = true) product_ids: String?
    ): RpData //쿠폰 다운요청


    @DELETE("shipping_addresses/{ship_pk}/")
    suspend fun removeShippingAddress(@Path("ship_pk", encoded = true) shipPk: String): RpData //배송지 삭제

    /**
     * Declared the same way as requestRefreshTokenInRetrofitChain, with the same path, body and
     * result. The two differ only by name, so calls can be routed to one or the other.
     */
    @POST("auth/token/refresh/")
    suspend fun requestRefreshToken(@Body dataRequest: RqRefreshToken): RpRefreshToken

    @POST("auth/token/refresh/")
    suspend fun requestRefreshTokenInRetrofitChain(@Body dataRequest: RqRefreshToken): RpRefreshToken

    /**
     * The reservation number is placed unencoded in the path, and the RqCancel body describes what
     * to cancel.
     */
    @POST("reservations/v2/cancel/{reservation_number}/")
    suspend fun reservationCancelRequest(@Path("reservation_number", encoded = true) reservation_number: String, @Body dataRequest: RqCancel): RpCancelResponse //결제취소 요청

    /**
     * The dates are passed unencoded, so their text goes into the URL verbatim.
     */
    @GET("api/reservations/")
    suspend fun reservationHistory(@Query("start_date", encoded = true) start_date: String, @Query("end_date", encoded = true) end_date: String): RpPurchaseHistory //구매내역

    /**
     * reservation_state is sent unencoded, and writable is dropped when null.
     */
    @GET("api/reservations/")
    suspend fun reservationList(@Query("reservation_state", encoded = true) reservation_state: String, @Query("writable") writable: Int?): RpReservations //예약현황

    @GET("keyword/autocomplete/")
    suspend fun searchAutoComplete(@Query("keyword", encoded = true) keyword: String): RpAutoCompleteKeyword /*자동완성 검색*/

    @GET("keyword/autocomplete/contents/")
    suspend fun searchAutoItemComplete(@Query("keyword", encoded = true) keyword: String): RpAutoCompleteItem //특정 키워드 결과 찾기

    /**
     * All four values are marked encoded. index and size are Ints and is_logging is a Boolean, so
     * it becomes the text true or false, for example q=a&index=0&size=20&is_logging=false.
     */
    @GET("contents/")
    suspend fun searchContents(
        @Query("q", encoded = true) q: String,
        @Query("index", encoded = true) index: Int,
        @Query("size", encoded = true) size: Int,
        @Query("is_logging", encoded = true) is_logging: Boolean
    ): RpContentList //검색

    /**
     * signUpEmail, signUpKakao and signUpPartner all post to account/register/. Only the body type
     * differs, so the server must tell the sign-up kind apart from the body.
     */
    @POST("account/register/")
    suspend fun signUpEmail(@Body dataRequest: RqSignUp): RpSignUp

    @POST("account/register/")
    suspend fun signUpKakao(@Body dataRequest: RqSignUpKakao): RpSignUp

    @POST("account/register/")
    suspend fun signUpPartner(@Body dataRequest: RqSignUpPartner): RpSignUp

    /**
     * There is no trailing slash, and curation_id is inserted unencoded.
     */
    @GET("home/stay/curation/{curation_id}")
    suspend fun stayCurationDetail(@Path("curation_id", encoded = true) curation_id: String): RpCurationDetailStay //stay 큐레이션 리스트

    @GET("accommodations/favorite")
    suspend fun stayFavoriteData(): RpStayFavorite //찜한 데이터들을 가지고 온다.

    /**
     * The Kotlin parameter named id is sent as the ids query parameter. Several ids have to be
     * joined into this one string by the caller.
     */
    @GET("home/stay/recents")
    suspend fun stayHomeProductRecently(@Query("ids") id: String): RpRecentlyStay //stay 홈 최근 본 상품

    /**
     * A POST to the same path that getStayPaymentCancel reads with GET.
     */
    @POST("booking/cancel")
    suspend fun stayPaymentCancel(@Body dataRequest: RqCancelStay): RpBookingCancel //해당하는 stay 예약 취소

    @GET("home/stay/section")
    suspend fun staySection(): RpHomeSectionStay /*스테이 탭 섹션들 정보*/


    /**
     * The path begins with api/v2, so it resolves to a separate versioned prefix under the base
     * URL.
     */
    @GET("api/v2/reservations/{reservation_number}/")
    suspend fun ticketReservationRequest(@Path("reservation_number", encoded = true) reservation_number: String): RpTicketUse /*티켓페이지 예약내역 데이터 불러옴*/

    @GET("api/transactions/{merchant_uid}/")
    suspend fun transactionGetData(@Path("merchant_uid", encoded = true) merchant_uid: String): RpTransaction

    @POST("account/unlink/kakao/")
    suspend fun unLinkKakaoAccount(@Body dataRequest: RqKakaoAccountUnLink): RpData //kakao 계정 연결 끊기

    /**
     * reviewPk is not marked encoded here, unlike the other review paths, so Retrofit
     * percent-encodes it.
     */
    @PUT("reviews/{review_pk}/reaction/")
    suspend fun updateReviewUseful(@Path("review_pk") reviewPk: String, @Body dataRequest: RqReviewUseful): RpData /*별점 좋아요*/

    /**
     * A PUT to the same path that getUserProfile reads, returning the same RpUserProfile type.
     */
    @PUT("user/profile/")
    suspend fun updateUserProfile(@Body dataRequest: RqUserProfile): RpUserProfile /*유저 프로필 수정*/

    @POST("security/apk/signature/")
    suspend fun verifyAppSignature(@Body dataRequest: RqVerification): RpVerification /*앱 보안을 위한 signature 체크*/


    /**
     * A multipart POST with four named parts, plus one part for each element of images. An empty
     * images list sends the review without photos.
     */
    @Multipart
    @POST("reviews/")
    suspend fun writeReview(
        @Part("text") text: RequestBody, //리뷰 작성 본문
        @Part("stars") stars: RequestBody, //별점
        @Part("reservation_number") reservation_number: RequestBody, //예약번호
        @Part("children") children: RequestBody, //해당되는 자녀 pk
        @Part images: ArrayList<MultipartBody.Part> //리뷰와 함께 올릴 사진들
    ): RpData

    /**
     * The same path as writeReview but without the children part, so the request carries only the
     * text, stars, reservation number and images.
     */
    @Multipart
    @POST("reviews/")
    suspend fun writeReviewOld(
        @Part("text") text: RequestBody, //리뷰 작성 본문
        @Part("stars") stars: RequestBody, //별점
        @Part("reservation_number") reservation_number: RequestBody, //예약번호
        @Part images: ArrayList<MultipartBody.Part> //리뷰와 함께 올릴 사진들
    ): RpData
}
