/*
 * Declares the Retrofit service for the app's backend. Each suspend method maps to one HTTP
 * endpoint relative to the base URL, and its annotations give the verb, path, query, form,
 * multipart or JSON body. Every method takes the Api-Version header value as its first argument,
 * so the caller chooses the version on each call. Calling a method suspends until the reply
 * arrives and converts the body to the declared type. A non-2xx status throws an HttpException,
 * except in the HEAD call, which returns the raw Response. Several paths are declared more than
 * once with different parameters or result types, so callers pick the method that matches the data
 * they need.
 */
package com.dordarix.network.api

import com.google.gson.JsonObject
import com.dordarix.model.rp.ResponsPointData
import com.dordarix.model.rp.ResponseCouponBook
import com.dordarix.model.rp.ResponsePpoint
import com.dordarix.model.rp.RpAutoCompleteItem
import com.dordarix.model.rp.RpAutoCompleteKeyword
import com.dordarix.model.rp.RpBeforeTransaction
import com.dordarix.model.rp.RpCancelProducts
import com.dordarix.model.rp.RpCancelResponse
import com.dordarix.model.rp.RpCategory
import com.dordarix.model.rp.RpCategoryBundle
import com.dordarix.model.rp.RpCategoryCuration
import com.dordarix.model.rp.RpCategorySections
import com.dordarix.model.rp.RpCategoryWithSubcategory
import com.dordarix.model.rp.RpChangeProfile
import com.dordarix.model.rp.RpChildList
import com.dordarix.model.rp.RpColdStartRecommendContents
import com.dordarix.model.rp.RpContentCoupon
import com.dordarix.model.rp.RpContentDetailRenewal
import com.dordarix.model.rp.RpContentList
import com.dordarix.model.rp.RpContentReview
import com.dordarix.model.rp.RpContentReviewPhotos
import com.dordarix.model.rp.RpCoupons
import com.dordarix.model.rp.RpCuration
import com.dordarix.model.rp.RpCurationContents
import com.dordarix.model.rp.RpCurationDetail
import com.dordarix.model.rp.RpData
import com.dordarix.model.rp.RpDistrictList
import com.dordarix.model.rp.RpEvent
import com.dordarix.model.rp.RpEventBanner
import com.dordarix.model.rp.RpEventCoupon
import com.dordarix.model.rp.RpEventProducts
import com.dordarix.model.rp.RpEvents
import com.dordarix.model.rp.RpFavoritePlayList
import com.dordarix.model.rp.RpHomeEvent
import com.dordarix.model.rp.RpHomeRanking
import com.dordarix.model.rp.RpHomeSection
import com.dordarix.model.rp.RpLocation
import com.dordarix.model.rp.RpLogin
import com.dordarix.model.rp.RpMainCategory
import com.dordarix.model.rp.RpMapContent
import com.dordarix.model.rp.RpMyReview
import com.dordarix.model.rp.RpNewsSection
import com.dordarix.model.rp.RpNolPortal
import com.dordarix.model.rp.RpNotice
import com.dordarix.model.rp.RpOldBase
import com.dordarix.model.rp.RpPaymentDetails
import com.dordarix.model.rp.RpPointTitle
import com.dordarix.model.rp.RpPopularSearchKeywords
import com.dordarix.model.rp.RpPurchaseHistory
import com.dordarix.model.rp.RpRecoKeyword
import com.dordarix.model.rp.RpRefreshToken
import com.dordarix.model.rp.RpRegisterChild
import com.dordarix.model.rp.RpReservations
import com.dordarix.model.rp.RpReservationsStatus
import com.dordarix.model.rp.RpReview
import com.dordarix.model.rp.RpShippingAddressUpdate
import com.dordarix.model.rp.RpShippingAddresses
import com.dordarix.model.rp.RpSignUp
import com.dordarix.model.rp.RpTheme
import com.dordarix.model.rp.RpTicketUse
import com.dordarix.model.rp.RpTransaction
import com.dordarix.model.rp.RpUserInfo
import com.dordarix.model.rp.RpUserOrders
import com.dordarix.model.rp.RpUserProfile
import com.dordarix.model.rp.RpVerification
import com.dordarix.model.rq.RqCancel
import com.dordarix.model.rq.RqChangeProfile
import com.dordarix.model.rq.RqChangePw
import com.dordarix.model.rq.RqEventProducts
import com.dordarix.model.rq.RqFcmTokenRegister
import com.dordarix.model.rq.RqKakaoAccountLink
import com.dordarix.model.rq.RqKakaoAccountUnLink
import com.dordarix.model.rq.RqLogOut
import com.dordarix.model.rq.RqLogin
import com.dordarix.model.rq.RqLoginSocial
import com.dordarix.model.rq.RqPhoneAuth
import com.dordarix.model.rq.RqPhoneAuthCheck
import com.dordarix.model.rq.RqPhoneLogin
import com.dordarix.model.rq.RqProductPks
import com.dordarix.model.rq.RqRegisterChild
import com.dordarix.model.rq.RqRegisterCoupon
import com.dordarix.model.rq.RqRegisterEventCoupon
import com.dordarix.model.rq.RqReviewUseful
import com.dordarix.model.rq.RqShippingAddress
import com.dordarix.model.rq.RqSignUp
import com.dordarix.model.rq.RqSignUpKakao
import com.dordarix.model.rq.RqSignUpPartner
import com.dordarix.model.rq.RqUserProfile
import com.dordarix.model.rq.RqVerification
import com.dordarix.model.rq.requestOldModel.RqBeforeTransaction
import com.dordarix.model.rq.requestOldModel.RqContentPk
import com.dordarix.model.rq.requestOldModel.RqLeaveMemberShip
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.ArrayList

/**
 * Retrofit builds the implementation of this interface at runtime. Each method therefore needs
 * exactly one HTTP verb annotation, and every one of its parameters must be annotated.
 */
@Suppress("unused")
interface NBAPI {

    @FormUrlEncoded
    @POST("contents/favorite/")
    suspend fun favoriteSelected(
        @Header("Api-Version") apiVersion: Int,
        @FieldMap request: RqContentPk
    ): RpOldBase

    // 쿠폰 다운로드 / 발행
    @POST("contents/{content_pk}/coupons/")
    suspend fun registerCouponDownload(
        @Header("Api-Version") apiVersion: Int,
        @Path("content_pk", encoded = true) content_pk: String
    ): RpData

    /**
     * The whole coupon request travels in the RqRegisterCoupon body. registerCouponDownload
     * instead takes a content key in the path and sends no body. Both return RpData.
     */
    @POST("api/coupons/")
    suspend fun registerCouponPost(
        @Header("Api-Version") apiVersion: Int,
        @Body request: RqRegisterCoupon
    ): RpData

    /**
     * Only the version header is sent, so no argument here narrows which coupons come back.
     * contentCoupon, by contrast, looks coupons up by content key.
     */
    @GET("user/coupons/")
    suspend fun couponBook(@Header("Api-Version") apiVersion: Int): ResponseCouponBook

    // 검색 과련 - 추천 검색 키워드
    @GET("keyword/reco/")
    suspend fun playSearchRecoKeyWord(@Header("Api-Version") apiVersion: Int): RpRecoKeyword

    // 검색 과련 - 인기 검색어
    @GET("search/{search_field}/keywords/")
    suspend fun getPopularSearchKeywords(
        @Header("Api-Version") apiVersion: Int,
        @Path(value = "search_field") search_field: String
    ): RpPopularSearchKeywords

    // 검색 과련 - 검색어 자동완성
    @GET("keyword/autocomplete/")
    suspend fun searchAutoComplete(
        @Header("Api-Version") apiVersion: Int,
        @Query(value = "keyword", encoded = true) keyword: String
    ): RpAutoCompleteKeyword

    /**
     * Same endpoint and result as searchAutoComplete; only the encoding differs. Here Retrofit
     * percent-encodes keyword, so raw text is passed: "kids cafe" goes out as keyword=kids%20cafe.
     * searchAutoComplete sends its value as given, so its caller must encode it first, or a space
     * or & would break the query.
     */
    @GET("keyword/autocomplete/")
    suspend fun getSearchAutoComplete(
        @Header("Api-Version") apiVersion: Int,
        @Query("keyword") keyword: String
    ): RpAutoCompleteKeyword

    // 검색 과련 -검색어 자동완성 (키워드 검색)
    @GET("keyword/autocomplete/contents/")
    suspend fun searchAutoItemComplete(
        @Header("Api-Version") apiVersion: Int,
        @Query(value = "keyword", encoded = true) keyword: String
    ): RpAutoCompleteItem

    // 검색 결과 콘텐츠
    @GET("contents/")
    suspend fun searchContents(
        @Header("Api-Version") apiVersion: Int,
        @Query(value = "q", encoded = true) q: String,
        @Query(value = "index", encoded = true) index: Int,
        @Query(value = "size", encoded = true) size: Int,
        @Query(value = "is_logging", encoded = true) is_log: Boolean
    ): RpContentList

    //포인트
    @GET("api/point/")
    suspend fun pointDataTitle(
        @Header("Api-Version") apiVersion: Int,
        @Query("type") type: String
    ): RpPointTitle

    // 포인트 상세
    @GET("api/point/log/")
    suspend fun pointDataRequest(
        @Header("Api-Version") apiVersion: Int,
        @Query("index") index: Int?,
        @Query("size") size: Int?
    ): ResponsPointData

    /**
     * Reads a point balance from a path under api/externals/. Like couponBook, it sends nothing
     * beyond the version header.
     */
    @GET("api/externals/wjbc/playpoints/")
    suspend fun getPpoint(@Header("Api-Version") apiVersion: Int): ResponsePpoint

    // 이벤트 - 확인
    @GET("stay/events/")
    suspend fun getStayEvent(
        @Header("Api-Version") apiVersion: Int,
        @Query("section_type") section_type: String,
        @Query("fields") fields: String
    ): RpEvents

    // 배너 이벤트
    @GET("events/")
    suspend fun getEvent(
        @Header("Api-Version") apiVersion: Int,
        @Query("section_type") section_type: String,
        @Query("fields") fields: String
    ): RpEvents

    /**
     * Returns RpEventBanner rather than RpEvents, unlike the other events calls. No section, field
     * or paging query is sent.
     */
    @GET("events/popup/")
    suspend fun getEventPopup(
        @Header("Api-Version") apiVersion: Int
    ): RpEventBanner

    // 이벤트
    @GET("events/")
    suspend fun getEventWithSize(
        @Header("Api-Version") apiVersion: Int,
        @Query("section_type") section_type: String,
        @Query("index") index: Int,
        @Query("size") size: Int
    ): RpEvents

    /**
     * Same events/ path and RpEvents result as getEvent, with paging added. index and size are
     * nullable, and Retrofit leaves a null query out, so getLabList(v, s, f, null, null) sends the
     * same query as getEvent(v, s, f). getEventWithSize pages without a fields filter and needs
     * non-null index and size.
     */
    @GET("events/")
    suspend fun getLabList(
        @Header("Api-Version") apiVersion: Int,
        @Query("section_type") section_type: String,
        @Query("fields") fields: String,
        @Query("index") index: Int?,
        @Query("size") size: Int?
    ): RpEvents

    /**
     * With encoded = true, the Int is inserted as its decimal text, e.g. 42 gives api/events/42/.
     * Retrofit rejects a null path value with an IllegalArgumentException before any request is
     * made, so event_pk must hold a value.
     */
    @GET("api/events/{event_pk}/")
    suspend fun eventRequest(
        @Header("Api-Version") apiVersion: Int,
        @Path("event_pk", encoded = true) event_pk:Int?
    ): RpEvent

    // 이벤트 상품
    @POST("events/{event_pk}/products/")
    suspend fun eventRequestProducts(
        @Header("Api-Version") apiVersion: Int,
        @Path("event_pk", encoded = true) event_pk:Int?,
        @Body request: RqEventProducts.DataBean
    ): RpEventProducts

    /**
     * The URL is fixed, unlike the event calls keyed by event_pk, so the body is the only per-call
     * data besides the header. The result is RpEventCoupon, not the RpData returned by
     * registerCouponPost.
     */
    @POST("events/coupon/")
    suspend fun registerEventCoupon(
        @Header("Api-Version") apiVersion: Int,
        @Body request: RqRegisterEventCoupon
    ): RpEventCoupon

    /**
     * The body is a free-form Gson JsonObject, so the caller chooses the field names and values
     * and nothing here checks them. Kotlin tells this overload apart from the next one by its
     * parameter count.
     */
    @POST("events/{pk}/enter/")
    suspend fun registerEventEnter(
        @Header("Api-Version") apiVersion: Int,
        @Path("pk", encoded = true) pk: String,
        @Body body: JsonObject
    ): RpData

    /**
     * Bodiless overload of the same POST; Retrofit sends it with an empty body. Both overloads
     * return RpData, so a caller can switch between them without changing how it handles the
     * result.
     */
    @POST("events/{pk}/enter/")
    suspend fun registerEventEnter(
        @Header("Api-Version") apiVersion: Int,
        @Path("pk", encoded = true) pk: String
    ): RpData

    /**
     * target is a nullable Int in an encoded path. A null value makes Retrofit throw
     * IllegalArgumentException, while 3 yields home/theme/3/inventory/.
     */
    @GET("home/theme/{target}/inventory/")
    suspend fun getTheme(
        @Header("Api-Version") apiVersion: Int,
        @Path("target", encoded = true) target: Int?
    ): RpTheme

    /**
     * The leading slash makes Retrofit resolve this path against the host root, not the base URL's
     * path. If the base URL ended in /v1/, this call would go to /home/rankings/ on the same host
     * while every other method stays under /v1/.
     */
    @GET("/home/rankings/")
    suspend fun getHomeRanking(
        @Header("Api-Version") apiVersion: Int,
        @Query("inventory") inventory: String
    ): RpHomeRanking

    /**
     * One of three methods on api/reservations/. This one filters by resv_pk and shares
     * RpPurchaseHistory with reservationHistory. A null resv_pk drops the query, leaving an
     * unfiltered request that is still parsed as purchase history.
     */
    @GET("api/reservations/")
    suspend fun refreshReservation(
        @Header("Api-Version") apiVersion: Int,
        @Query("resv_pk") resv_pk: Int?
    ): RpPurchaseHistory

    /**
     * type is inserted unencoded, so a value containing "/" would add path segments instead of
     * staying inside home/{type}/section/.
     */
    @GET("home/{type}/section/")
    suspend fun getHomeSection(
        @Header("Api-Version") apiVersion: Int,
        @Path(value = "type", encoded = true) type: String
    ): RpHomeSection

    // 유저 and 유아 프로파일
    @GET("children/")
    suspend fun getChildList(@Header("Api-Version") apiVersion: Int): RpChildList

    /**
     * Creates a child from the body. editChildList sends the same RqRegisterChild shape by PATCH,
     * and both return RpRegisterChild, so one model serves create and edit.
     */
    @POST("children/")
    suspend fun registerChildList(
        @Header("Api-Version") apiVersion: Int,
        @Body request: RqRegisterChild
    ): RpRegisterChild

    /**
     * child_pk is a String inserted without encoding. The key travels only in the path, never in
     * the body.
     */
    @PATCH("children/{child_pk}/")
    suspend fun editChildList(
        @Header("Api-Version") apiVersion: Int,
        @Path(value = "child_pk", encoded = true) child_pk: String,
        @Body request: RqRegisterChild
    ): RpRegisterChild

    /**
     * DELETE with no body, returning the generic RpData.
     */
    @DELETE("children/{child_pk}/")
    suspend fun deleteChild(
        @Header("Api-Version") apiVersion: Int,
        @Path(value = "child_pk", encoded = true) child_pk: String
    ): RpData

    // 탈퇴 요청
    @FormUrlEncoded
    @POST("api/users/{pk}/delete/")
    suspend fun leaveMemberShip(
        @Header("Api-Version") apiVersion: Int,
        @Path(value = "pk", encoded = true) pk: String,
        @FieldMap request: RqLeaveMemberShip
    ): RpOldBase

    // 카테고리
    @GET("home/nolcategory/")
    suspend fun getMainCategory(@Header("Api-Version") apiVersion: Int): RpMainCategory

    // 카테고리
    @GET("categories/curations/")
    suspend fun getCategoryCuration(@Header("Api-Version") apiVersion: Int): RpCategoryCuration

    /**
     * An Int needs no encoding, so 7 gives categories/7/curations/. Returns the same
     * RpCategoryCuration as getCategoryCuration, which takes no key, so one model renders both.
     */
    @GET("categories/{category_pk}/curations/")
    suspend fun getCategoryTabCuration(
        @Header("Api-Version") apiVersion: Int,
        @Path("category_pk") category_pk: Int
    ): RpCategoryCuration

    // 카테고리
    @GET("categories/")
    suspend fun getCategory(@Header("Api-Version") apiVersion: Int): RpCategory

    /**
     * Takes no parameters. Its sibling paths under categories/ are getCategory, getCategoryBundle
     * and getCategoriesWithSubcategory.
     */
    @GET("categories/sections/")
    suspend fun getCategoriesSections(@Header("Api-Version") apiVersion: Int): RpCategorySections

    /**
     * categoryId is an Int, so the segment is always digits: 12 gives categories/12/.
     */
    @GET("categories/{category_id}/")
    suspend fun getCategoriesWithSubcategory(
        @Header("Api-Version") apiVersion: Int,
        @Path(value = "category_id", encoded = true) categoryId: Int
    ): RpCategoryWithSubcategory

    // 뉴스리스트
    @GET("home/news/{pk}/")
    suspend fun getNews(
        @Header("Api-Version") apiVersion: Int,
        @Path(value = "pk", encoded = true) pk: Int?
    ): RpNewsSection

    // 장소 리뷰
    @GET("contents/{content_pk}/reviews/")
    suspend fun contentReviewNew(
        @Header("Api-Version") apiVersion: Int,
        @Path(value = "content_pk", encoded = true) content_pk: Int,
        @Query(value = "index") index: Int,
        @Query(value = "size") size: Int,
        @Query(value = "sort") sort: String,
        @Query(value = "is_best") is_best: Int?
    ): RpContentReview

    // 쿠폰
    @GET("contents/{content_pk}/coupons/")
    suspend fun contentCoupon(
        @Header("Api-Version") apiVersion: Int,
        @Path(value = "content_pk", encoded = true) content_pk: String
    ): RpContentCoupon

    /**
     * Uses the same unencoded content_pk text as contentCoupon and registerCouponDownload. The
     * detail, coupon list and coupon issue calls differ only in path suffix and verb.
     */
    @GET("contents/{content_pk}/")
    suspend fun contentDetail(
        @Header("Api-Version") apiVersion: Int,
        @Path(value = "content_pk", encoded = true) content_pk: String
    ): RpContentDetailRenewal

    //내가 쓴 리뷰
    @GET("reviews/")
    suspend fun getMyReviews(@Header("Api-Version") apiVersion: Int): RpMyReview

    /**
     * The reviews/{review_pk}/ path is also used by editReview with PATCH and by deleteReview with
     * DELETE.
     */
    @GET("reviews/{review_pk}/")
    suspend fun getReviews(
        @Header("Api-Version") apiVersion: Int,
        @Path(value = "review_pk", encoded = true) review_pk: String
    ): RpReview

    /**
     * Takes no parameters. It is a sibling of home/nolcategory/, which getMainCategory reads.
     */
    @GET("home/nolportal/")
    suspend fun getPortal(@Header("Api-Version") apiVersion: Int): RpNolPortal

    // 즐겨찾기 현재
    @GET("contents/favorite/")
    suspend fun playFavoriteData(@Header("Api-Version") apiVersion: Int): RpFavoritePlayList

    /**
     * Retrofit encodes section, so plain text is passed.
     */
    @GET("categories/bundles/")
    suspend fun getCategoryBundle(
        @Header("Api-Version") apiVersion: Int,
        @Query("section") section: String
    ): RpCategoryBundle

    // 로그인 아웃링크, 네이버,카카오
    @POST("account/login/")
    suspend fun login(@Header("Api-Version") apiVersion: Int, @Body request: RqLogin): RpLogin

    /**
     * Shares RpLogin with login and loginPhone, so all three sign-in routes feed one response
     * type; only the request body differs.
     */
    @POST("account/login/social/")
    suspend fun loginSocial(
        @Header("Api-Version") apiVersion: Int,
        @Body request: RqLoginSocial
    ): RpLogin

    /**
     * Posts to auth/phone/send/, whose sibling auth/phone/check/ is phoneAuthCheck. The interface
     * keeps no state, so any order between the two is kept by the caller.
     */
    @POST("auth/phone/send/")
    suspend fun phoneAuth(
        @Header("Api-Version") apiVersion: Int,
        @Body request: RqPhoneAuth
    ): RpData

    /**
     * Returns only RpData. Phone login is a separate call, loginPhone, which returns RpLogin.
     */
    @POST("auth/phone/check/")
    suspend fun phoneAuthCheck(
        @Header("Api-Version") apiVersion: Int,
        @Body request: RqPhoneAuthCheck
    ): RpData

    /**
     * Third sign-in route; it posts RqPhoneLogin and, like login and loginPhone's siblings,
     * returns RpLogin.
     */
    @POST("account/login/phone/")
    suspend fun loginPhone(
        @Header("Api-Version") apiVersion: Int,
        @Body request: RqPhoneLogin
    ): RpLogin

    /**
     * Only a body is sent; no user key appears in the path.
     */
    @POST("account/password/reset/")
    suspend fun changePw(@Header("Api-Version") apiVersion: Int, @Body request: RqChangePw): RpData

    /**
     * merchant_uid is inserted unencoded, so it must already be URL-safe.
     */
    @GET("api/transactions/{merchant_uid}/")
    suspend fun transactionGetData(
        @Header("Api-Version") apiVersion: Int,
        @Path(value = "merchant_uid", encoded = true) merchantUid: String
    ): RpTransaction

    //로그아웃
    @POST("account/logout/")
    suspend fun logOut(@Header("Api-Version") apiVersion: Int, @Body request: RqLogOut): RpData

    // 카카오 계정 연동이랑 계정 연동 해제, 복구
    @POST("account/link/kakao/")
    suspend fun linkKakaoAccount(
        @Header("Api-Version") apiVersion: Int,
        @Body request: RqKakaoAccountLink
    ): RpData

    /**
     * Mirrors linkKakaoAccount's path, with its own request type. Both return RpData.
     */
    @POST("account/unlink/kakao/")
    suspend fun unLinkKakaoAccount(
        @Header("Api-Version") apiVersion: Int,
        @Body request: RqKakaoAccountUnLink
    ): RpData

    /**
     * POST with no body and no parameters. It returns RpRefreshToken, unlike the other account
     * posts, which return RpData or RpLogin.
     */
    @POST("account/restore/")
    suspend fun accountRestore(@Header("Api-Version") apiVersion: Int): RpRefreshToken

    /**
     * Reads user/info/. changeUserInfo PATCHes the same path and returns RpChangeProfile.
     */
    @GET("user/info/")
    suspend fun getUserInfo(@Header("Api-Version") apiVersion: Int): RpUserInfo

    // 회원가입 이메일, 카카오,소셜
    @POST("account/register/")
    suspend fun signUpEmail(@Header("Api-Version") apiVersion: Int, @Body request: RqSignUp): RpSignUp

    /**
     * signUpEmail, signUpKakao and signUpPartner all post to account/register/ and return
     * RpSignUp. Only the Kotlin body type differs, so the serialized fields are all that separate
     * the cases in the request.
     */
    @POST("account/register/")
    suspend fun signUpKakao(
        @Header("Api-Version") apiVersion: Int,
        @Body request: RqSignUpKakao
    ): RpSignUp

    /**
     * Same endpoint as signUpEmail and signUpKakao, sent with the partner body type.
     */
    @POST("account/register/")
    suspend fun signUpPartner(
        @Header("Api-Version") apiVersion: Int,
        @Body request: RqSignUpPartner
    ): RpSignUp

    /**
     * Create and edit share RqShippingAddress and RpShippingAddressUpdate. Creating posts to the
     * collection, while editShippingAddress PATCHes a single address by key.
     */
    @POST("shipping_addresses/")
    suspend fun addShippingAddress(
        @Header("Api-Version") apiVersion: Int,
        @Body request: RqShippingAddress
    ): RpShippingAddressUpdate

    /**
     * The list read returns the plural RpShippingAddresses, not the update type.
     */
    @GET("shipping_addresses/")
    suspend fun getShippingAddress(
        @Header("Api-Version") apiVersion: Int
    ): RpShippingAddresses

    /**
     * ship_pk is inserted unencoded, and the key appears only in the path.
     */
    @PATCH("shipping_addresses/{ship_pk}/")
    suspend fun editShippingAddress(
        @Header("Api-Version") apiVersion: Int,
        @Path(value = "ship_pk", encoded = true) ship_pk: String,
        @Body request: RqShippingAddress
    ): RpShippingAddressUpdate

    /**
     * DELETE with no body, returning RpData.
     */
    @DELETE("shipping_addresses/{ship_pk}/")
    suspend fun removeShippingAddress(
        @Header("Api-Version") apiVersion: Int,
        @Path(value = "ship_pk", encoded = true) ship_pk: String
    ): RpData

    //장소 tab
    @GET("contents/")
    suspend fun getContentList(
        @Header("Api-Version") apiVersion: Int,
        @Query("q", encoded = true) q: String,
        @Query("index") index: Int?,
        @Query("size") size: Int?,
        @Query("loc") loc: Int?,
        @Query("cat") cat: Int?,
        @Query("sub_cat") sub_cat: Int?,
        @Query("sort") sort: String,
        @Query("recommended_ages") recommended_ages: String,
        @Query("dangil") dangil: String,
        @Query("parking") parking: String,
        @Query("waiting_place") waiting_place: String,
        @Query("observe") observe: String,
        @Query("accompany") accompany: String,
        @Query("center_latlng", encoded = true) center_latlng: String,
        @Query("distance") distance: Int?,
        @Query("sort_latlng", encoded = true) sort_latlng: String,
        @Query("tags", encoded = true) tags: String
    ): RpContentList

    //장소 -지도
    @GET("contents/map/{type}/{content_pk}/")
    suspend fun getContentMapList(
        @Header("Api-Version") apiVersion: Int,
        @Path(value = "type", encoded = true) type: String,
        @Path(value = "content_pk", encoded = true) content_pk: String,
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
        @Query("q", encoded = true) q: String?,
        @Query("center_latlng", encoded = true) center_latlng: String?,
        @Query("sort_latlng", encoded = true) sort_latlng: String?
    ): RpMapContent

    /**
     * q is sent as given (encoded = true) and must already be encoded. lat and lng are Float? and
     * are dropped when null, so getDistrict(v, q, null, null) sends only q.
     */
    @GET("districts/")
    suspend fun getDistrict(
        @Header("Api-Version") apiVersion: Int,
        @Query("q", encoded = true) q: String,
        @Query("lat") lat: Float?,
        @Query("lng") lng: Float?
    ): RpDistrictList

    /**
     * Returns the curation itself; its contents come from getCurationContents on the child path.
     */
    @GET("curations/{curation_pk}/")
    suspend fun getCuration(
        @Header("Api-Version") apiVersion: Int,
        @Path(value = "curation_pk", encoded = true) curation_pk: Int
    ): RpCuration

    /**
     * Pages the contents with nullable index and size, and a null value is left out of the query.
     */
    @GET("curations/{curation_pk}/contents/")
    suspend fun getCurationContents(
        @Header("Api-Version") apiVersion: Int,
        @Path(value = "curation_pk", encoded = true) curation_pk: Int,
        @Query("index") index: Int?,
        @Query("size") size: Int?
    ): RpCurationContents

    /**
     * Two unencoded String segments. type "a" with pk "5" gives home/curation/a/5/.
     */
    @GET("home/curation/{type}/{pk}/")
    suspend fun curationDetail(
        @Header("Api-Version") apiVersion: Int,
        @Path(value = "type", encoded = true) type: String,
        @Path(value = "pk", encoded = true) pk: String
    ): RpCurationDetail

    /**
     * content_pk is nullable, but a null path value makes Retrofit throw before sending. index and
     * size are optional paging queries.
     */
    @GET("contents/{content_pk}/reviews/photos/")
    suspend fun getContentReviewPhotos(
        @Header("Api-Version") apiVersion: Int,
        @Path(value = "content_pk", encoded = true) content_pk: Int?,
        @Query("index") index: Int?,
        @Query("size") size: Int?
    ): RpContentReviewPhotos

    /**
     * Takes no parameters; the path sits under api/.
     */
    @GET("api/locations/")
    suspend fun getLocation(@Header("Api-Version") apiVersion: Int): RpLocation

    /**
     * reservation_state is sent as given (encoded = true), and writable is dropped when null. Same
     * path as refreshReservation and reservationHistory, but parsed as RpReservations.
     */
    @GET("api/reservations/")
    suspend fun reservationList(
        @Header("Api-Version") apiVersion: Int,
        @Query("reservation_state", encoded = true) reservation_state: String,
        @Query("writable") writable: Int?
    ): RpReservations

    /**
     * start_date and end_date are inserted unencoded, so their text must already be safe for a
     * query.
     */
    @GET("api/reservations/")
    suspend fun reservationHistory(
        @Header("Api-Version") apiVersion: Int,
        @Query("start_date", encoded = true) start_date: String,
        @Query("end_date", encoded = true) end_date: String
    ): RpPurchaseHistory

    /**
     * PATCH on user/info/, the same path getUserInfo reads.
     */
    @PATCH("user/info/")
    suspend fun changeUserInfo(
        @Header("Api-Version") apiVersion: Int,
        @Body request: RqChangeProfile
    ): RpChangeProfile

    /**
     * Sends the push token in the body by PUT and returns RpData.
     */
    @PUT("api/push/token/")
    suspend fun registerFcmToken(
        @Header("Api-Version") apiVersion: Int,
        @Body request: RqFcmTokenRegister
    ): RpData

    /**
     * GET and POST share reservations/v2/checkout/. This GET carries the selection in the query.
     * option_pks is a single String, so the caller combines several options into it. class_pk is
     * dropped when null.
     */
    @GET("reservations/v2/checkout/")
    suspend fun checkoutReservation(
        @Header("Api-Version") apiVersion: Int,
        @Query("content_pk") content_pk: Int,
        @Query("content_type") content_type: String,
        @Query("option_pks") option_pk: String,
        @Query("class_pk") class_pk:Int?
    ): RpData

    /**
     * POST counterpart on the same path. It takes an RqBeforeTransaction body and returns
     * RpBeforeTransaction.
     */
    @POST("reservations/v2/checkout/")
    suspend fun beforeTransaction(
        @Header("Api-Version") apiVersion: Int,
        @Body request: RqBeforeTransaction
    ): RpBeforeTransaction

    /**
     * Takes the same content_pk and option_pks string as checkoutReservation, but on the checkout
     * path without v2.
     */
    @GET("reservations/checkout/coupons/")
    suspend fun checkoutReservationCoupons(
        @Header("Api-Version") apiVersion: Int,
        @Query("content_pk") content_pk: Int,
        @Query("option_pks") option_pk: String
    ): RpCoupons

    /**
     * reservation_number uses the default encoding, so Retrofit percent-encodes it and a "/" stays
     * inside one segment. The other reservation_number paths in this interface set encoded = true.
     */
    @GET("reservations/status/{reservation_number}/")
    suspend fun getReservationStatus(
        @Header("Api-Version") apiVersion: Int,
        @Path("reservation_number") reservation_number: String
    ): RpReservationsStatus

    /**
     * HEAD returns headers only. Response<Void> exposes the status and headers, and a non-2xx
     * status does not throw, so the caller checks isSuccessful before reading headers.
     */
    @HEAD("notice/")
    suspend fun getNoticeLastModified(@Header("Api-Version") apiVersion: Int): Response<Void>

    /**
     * GET on the same notice/ path; index and size are dropped when null.
     */
    @GET("notice/")
    suspend fun getNoticeList(
        @Header("Api-Version") apiVersion: Int,
        @Query("index") index: Int?,
        @Query("size") size: Int?
    ): RpNotice

    /**
     * Another events/ query, with is_banner and location as optional Ints and fields as a required
     * String. The reply is parsed as RpHomeEvent, not RpEvents.
     */
    @GET("events/")
    suspend fun getHomeEvents(
        @Header("Api-Version") apiVersion: Int,
        @Query("is_banner") is_banner: Int?,
        @Query("fields") fields: String,
        @Query("index") index: Int?,
        @Query("size") size: Int?,
        @Query("location") location: Int?
    ): RpHomeEvent

    /**
     * DELETE on the review path, returning RpData.
     */
    @DELETE("reviews/{review_pk}/")
    suspend fun deleteReview(
        @Header("Api-Version") apiVersion: Int,
        @Path(value = "review_pk", encoded = true) review_pk: String
    ): RpData

    @Multipart
    @POST("reviews/")
    suspend fun writeReview(
        @Header("Api-Version") apiVersion: Int,
        @Part("text") text: RequestBody,
        @Part("stars") starpoint: RequestBody,
        @Part("reservation_number") reservation_number: RequestBody,
        @Part("children") children: RequestBody,
        @Part list: ArrayList<MultipartBody.Part>
    ): RpData

    /**
     * Same parts as writeReview plus delete_image_pks, sent by PATCH to the review path. Retrofit
     * adds nothing for a null list, so an edit without new parts can pass null.
     */
    @Multipart
    @PATCH("reviews/{review_pk}/")
    suspend fun editReview(
        @Header("Api-Version") apiVersion: Int,
        @Path(value = "review_pk", encoded = true) review_pk: String,
        @Part("text") text: RequestBody,
        @Part("stars") starpoint: RequestBody,
        @Part("reservation_number") reservation_number: RequestBody,
        @Part("delete_image_pks") delete_image_pks: RequestBody,
        @Part("children") children: RequestBody,
        @Part list: ArrayList<MultipartBody.Part>?
    ): RpData

    /**
     * Posts the RqProductPks body to reservations/complete/{number}/, with the number inserted
     * unencoded.
     */
    @POST("reservations/complete/{reservation_number}/")
    suspend fun enterTicketRequest(
        @Header("Api-Version") apiVersion: Int,
        @Path("reservation_number", encoded = true) reservation_number: String,
        @Body request: RqProductPks
    ): RpData

    /**
     * PUT with an RqReviewUseful body. review_pk uses the default encoding here, while the other
     * review paths set encoded = true.
     */
    @PUT("reviews/{review_pk}/reaction/")
    suspend fun updateReviewUseful(
        @Header("Api-Version") apiVersion: Int,
        @Path("review_pk") review_pk: String,
        @Body request: RqReviewUseful
    ): RpData

    /**
     * Under api/v2/, separate from the reservations/status/ path; the number is inserted
     * unencoded.
     */
    @GET("api/v2/reservations/{reservation_number}/")
    suspend fun ticketReservationRequest(
        @Header("Api-Version") apiVersion: Int,
        @Path("reservation_number", encoded = true) reservation_number: String
    ): RpTicketUse

    /**
     * age and district_id are non-null Ints, so both are always sent.
     */
    @GET("recommend/cold-start-v2/contents/")
    suspend fun getHomeColdStart(
        @Header("Api-Version") apiVersion: Int,
        @Query("age") age: Int,
        @Query("district_id") district_id: Int
    ): RpColdStartRecommendContents

    /**
     * productPks is one String query, so the caller joins several keys into it. reservationPk uses
     * the default encoding.
     */
    @GET("reservations/v2/cancel/{reservation_pk}/")
    suspend fun getCancelProductPks(
        @Header("Api-Version") apiVersion: Int,
        @Path("reservation_pk") reservationPk: String,
        @Query("product_pks") productPks: String
    ): RpCancelProducts

    /**
     * GET and PUT on user/profile/ both return RpUserProfile, so the reply to an update has the
     * same shape as a read.
     */
    @GET("user/profile/")
    suspend fun getUserProfile(@Header("Api-Version") apiVersion: Int): RpUserProfile

    /**
     * Replaces the profile with the RqUserProfile body by PUT.
     */
    @PUT("user/profile/")
    suspend fun updateUserProfile(
        @Header("Api-Version") apiVersion: Int,
        @Body request: RqUserProfile
    ): RpUserProfile

    /**
     * Posts RqVerification to security/apk/signature/ and returns RpVerification.
     */
    @POST("security/apk/signature/")
    suspend fun verifyAppSignature(
        @Header("Api-Version") apiVersion: Int,
        @Body request: RqVerification
    ): RpVerification

    /**
     * Int key in reservations/{pk}/; the reply is parsed as RpPaymentDetails.
     */
    @GET("reservations/{reservation_pk}/")
    suspend fun getReservationHistory(
        @Header("Api-Version") apiVersion: Int,
        @Path("reservation_pk") reservation_pk: Int
    ): RpPaymentDetails

    /**
     * POST with an RqCancel body. getCancelProductPks uses the same v2/cancel prefix by GET, but
     * passes its value with the default encoding, while this path is unencoded.
     */
    @POST("reservations/v2/cancel/{reservation_number}/")
    suspend fun reservationCancelRequest(
        @Header("Api-Version") apiVersion: Int,
        @Path("reservation_number", encoded = true) reservation_number: String,
        @Body request: RqCancel
    ): RpCancelResponse

    /**
     * Takes no parameters beyond the version header and returns RpUserOrders.
     */
    @GET("user/orders/")
    suspend fun getOrderList(@Header("Api-Version") apiVersion: Int): RpUserOrders
}
