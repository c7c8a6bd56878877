package com.dordarix.network.api

import com.dordarix.model.rp.RpAccommodations
import com.dordarix.model.rp.RpAccommodationsBanners
import com.dordarix.model.rp.RpAccommodationsListFilters
import com.dordarix.model.rp.RpAutoComplete
import com.dordarix.model.rp.RpBookCancel
import com.dordarix.model.rp.RpBookingCancel
import com.dordarix.model.rp.RpBookingDetail
import com.dordarix.model.rp.RpContentCoupon
import com.dordarix.model.rp.RpCoupons
import com.dordarix.model.rp.RpCurationDetailStay
import com.dordarix.model.rp.RpData
import com.dordarix.model.rp.RpLocationStay
import com.dordarix.model.rp.RpPopular
import com.dordarix.model.rp.RpRecommendLocations
import com.dordarix.model.rp.RpRecommendLocationsRanking
import com.dordarix.model.rp.RpStayAccommodationsReview
import com.dordarix.model.rp.RpStayFavorite
import com.dordarix.model.rp.RpStayFilter
import com.dordarix.model.rp.RpStayPaymentComplete
import com.dordarix.model.rp.RpStayPaymentGateway
import com.dordarix.model.rp.RpStayProductDetail
import com.dordarix.model.rp.RpStayReservationCheckout
import com.dordarix.model.rp.RpStayReservationList
import com.dordarix.model.rp.RpStayReviewInfo
import com.dordarix.model.rp.RpStayReviewList
import com.dordarix.model.rp.RpStayRoomDetail
import com.dordarix.model.rp.RpStayRoomList
import com.dordarix.model.rq.RqCancelStay
import com.dordarix.model.rq.RqStayFavorite
import com.dordarix.model.rq.RqStayPayment

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 스테이 Retofit2 API Interface
 */
interface NBStayAPI {

    /**
     * 체크아웃 화면의 쿠폰 정보 조회
     *
     * @param accommodationID 상품 ID
     * @param totalAmount 합계 금액
     * @return 쿠폰 정보
     */
    @GET("booking/checkout/coupons")
    suspend fun checkoutReservationCoupons(
        @Header("Api-Version") apiVersion: Int,
        @Query("accommodation_id") accommodationID: String?,
        @Query("total_amount") totalAmount: Int
    ): RpCoupons

    /**
     * 스테이 리뷰 수정
     * 리뷰를 수정한다.
     *
     * @param id 리뷰 ID
     * @param text 리뷰 본문 텍스트
     * @param ratings 평점
     * @param bookingId 예약 ID
     * @param images 새로추가되는 이미지
     * @return 성공 여부
     */
    @Multipart
    @PATCH("review/{stay_review_id}/modify")
    suspend fun editStayReview(
        @Header("Api-Version") apiVersion: Int,
        @Path(
            value = "stay_review_id",
            encoded = true
        ) id: Int?,
        @Part("text") text: RequestBody,
        @Part("ratings") ratings: RequestBody,
        @Part("booking_id") bookingId: RequestBody,
        @Part images: Array<MultipartBody.Part>,
        @Part imageList: ArrayList<MultipartBody.Part>
    ): RpData

    /**
     * 스테이 상품 검색
     * 지역,키워드,날짜,필터 를 통해 상품을 검색한다.
     *
     * @param adults 성인 인원
     * @param checkIn 체크인 날짜 yyyy-MM-dd
     * @param checkOut 체크아웃 날짜
     * @param children 아동 인원
     * @param districtID 지역(시/군)\n--ex.강원시, 철원군
     * @param facilities 편의시설 필터
     * @param grade 등급 필터
     * @param ids 정렬 ID리스트 위시리스트용 상품리스트를 불러올때 사용
     * @param index 페이지 인덱스
     * @param isCanCoupon 쿠폰사용가능 체크 안할경우 안보냄
     * @param isCanNightDiscount 야간할인사용가능 체크 안할경우 안보냄
     * @param maxPrice 최대금액
     * @param minPrice 최소금액
     * @param query 검색어(명칭, 태그...)
     * @param size 페이지 사이즈
     * @param sort 정렬
     * @param theme 관광지 정보 지역아이디
     * @param type 숙소 타입\n-- HOTB:부티크호텔, HOST:호스텔, HOTE:호텔, MOTL:모텔, PENS:펜션,       RESO:리조트,POOV:풀빌라, PART:파티하우스
     * @param distance 내주변 필터 리스트에서 사용 검색시 반경(m)\n--topR, bottomleft 입렵시 주석처리
     * @param location 내주변 필터 리스트에서 사용 검색시 위치 WGS84 좌표계형식(위도X,경도Y) \n--ex.37.456154, 126.730523
     * @param topR 내주변 필터 리스트에서 사용 검색시 가로\n--location, distnace 입력시 주석처리
     * @param bottomL 내주변 필터 리스트에서 사용 검색시 세로\n--location, distnace 입력시 주석처리
     */
    @GET("accommodations")
    suspend fun getAccommodations(
        @Header("Api-Version") apiVersion: Int,
        @Query("adults") adults: Int?,
        @Query("check_in") checkIn: String?,
        @Query("check_out") checkOut: String?,
        @Query("children") children: Int?,
        @Query("district_id") districtID: String?,
        @Query("facilities") facilities: String?,
        @Query("grade") grade: String?,
        @Query("ids") ids: String?,
        @Query("index") index: Int?,
        @Query("is_can_coupon") isCanCoupon: Boolean,
        @Query("is_can_night_discount") isCanNightDiscount: Boolean,
        @Query("max_price") maxPrice: Int?,
        @Query("min_price") minPrice: Int?,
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

    /**
     * 상품 검색 필터 조회
     */
    @GET("accommodations/list/filters")
    suspend fun getAccommodationsListFilter(
        @Header("Api-Version") apiVersion: Int
    ): RpAccommodationsListFilters

    /**
     * 상품 특장점 데이터 조회
     * 타입ID(숙소타입ID)에 맞는 특장점 아이템(이미지/문구 등) 조회
     *
     * @param typeID 타입ID(숙소타입ID)
     * @param adults 성인인원
     * @param checkIn 체크인
     * @param checkOut 체크아웃
     * @param districtID 지역 아이디(시/군)
     * @param facilities 편의시설타입
     * @param grade 등급
     * @param ids 숙소리스트
     * @param index 페이징 처리용 페이지번호
     * @param isCanCoupon 쿠폰여부
     * @param isCanNightDiscount 야간 할인 여부
     * @param maxPrice 최대 가격
     * @param minPrice 최소 가격
     * @param query 키워드 검색
     * @param size 페이징 처리용 페이지 사이즈
     * @param sort 정렬
     * @param theme 관광지
     * @param type 숙소 타입 단일 필터
     * @param distance 거리
     * @param location 현재위치 중심으로 검색요청
     * @param topR 직접 지정한 화면 좌표(지도우측상단)
     * @param bottomL 직접 지정한 화면 좌표(지도좌측하단)
     */
    @GET("accommodations/{accommodation_type_id}/banners")
    suspend fun getAccommodationsTypeIdBanners(
        @Header("Api-Version") apiVersion: Int,
        @Path("accommodation_type_id") typeID: String?,
        @Query("adults") adults: Int?,
        @Query("check_in") checkIn: String?,
        @Query("check_out") checkOut: String?,
        @Query("children") children: Int?,
        @Query("district_id") districtID: String?,
        @Query("facilities") facilities: String?,
        @Query("grade") grade: String?,
        @Query("ids") ids: String?,
        @Query("index") index: Int?,
        @Query("is_can_coupon") isCanCoupon: Boolean,
        @Query("is_can_night_discount") isCanNightDiscount: Boolean,
        @Query("max_price") maxPrice: Int?,
        @Query("min_price") minPrice: Int?,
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

    /**
     * 상품 자동완성 조회
     * 검색어 자동완성 리스트 조회
     *
     * @param query 키워드 검색
     * @param checkIn 체크인
     * @param checkOut 체크아웃
     * @param children 아동인원
     */
    @GET("search/autocomplete")
    suspend fun getAutoComplete(
        @Header("Api-Version") apiVersion: Int,
        @Query("query") query: String?,
        @Query("check_in") checkIn: String?,
        @Query("check_out") checkOut: String?,
        @Query("adults") adults: Int?,
        @Query("children") children: Int?
    ): RpAutoComplete

    /**
     * 지역 조회
     * 사용가능 지역 조회(시/군 지역)
     */
    @GET("home/stay/locations")
    suspend fun getLocationStay(
        @Header("Api-Version") apiVersion: Int
    ): RpLocationStay

    /**
     * 스테이 인기 검색어 리스트 조회
     */
    @GET("search/popular")
    suspend fun getPopularKeyword(
        @Header("Api-Version") apiVersion: Int
    ): RpPopular

    /**
     * 스테이 추천 지역 조회
     */
    @GET("search/recommend/locations")
    suspend fun getRecommendLocations(
        @Header("Api-Version") apiVersion: Int
    ): RpRecommendLocations

    /**
     * 추천지역 순위 조회
     * 스테이 추천 지역을 순위별로 조회한다.
     *
     * @param locationID 로캐이션 아이디
     * @param index 페이징 처리용 페이지번호
     * @param size 페이징 처리용 페이지 사이즈
     */
    @GET("search/recommend/locations/ranking")
    suspend fun getRecommendLocationsRanking(
        @Header("Api-Version") apiVersion: Int,
        @Query("location_id") locationID: Int?,
        @Query("index") index: Int,
        @Query("size") size: Int
    ): RpRecommendLocationsRanking

    /**
     * 스테이 체크아웃 정보 조회
     * 체크 아웃 정보를 조회 한다.
     *
     * @param accommodationID 위치 아이디
     * @param productId 상품 아이디
     * @param adults 성인 수
     * @param children 어린이 수
     * @param checkIn 체크 인
     * @param checkOut 체크 아웃
     * @param childrenAges 아동들 나이
     */
    @GET("booking/checkout")
    suspend fun getReservationCheckout(
        @Header("Api-Version") apiVersion: Int,
        @Query("accommodation_id") accommodationID: Int?,
        @Query("product_id") productId: String?,
        @Query("adults") adults: Int?,
        @Query("children") children: Int?,
        @Query("check_in") checkIn: String?,
        @Query("check_out") checkOut: String?,
        @Query("children_ages") childrenAges: String?
    ): RpStayReservationCheckout

    /**
     * 스테이 리뷰 작성 정보 정보 조회
     * 리뷰작성에 필요한 해당 상품의 정보(이미지/이름/등급)을 리턴함
     *
     * @param bookingId 예약번호
     */
    @GET("review/write/info")
    suspend fun getReviewInfo(
        @Header("Api-Version") apiVersion: Int,
        @Query("booking_id") bookingId: Int?
    ): RpStayReviewInfo

    /**
     * 스테이 리뷰 리스트 조회
     * 해당 숙소의 리뷰 리스트 조회(페이징처리) 등록순대로 순번 포함.
     *
     * @param accommodationID 숙소번호
     * @param fields 조회필드 지정 조회시에 특정 필드만 조회하고자할때 사용(해당되는 리스트 내 아이템값만)
     * @param index 페이징 처리용 페이지번호
     * @param size 페이징 처리용 페이지 사이즈
     * @param sort 정렬 기준 3가지 1)사진리뷰있는순 2)별점높은순 3)등록순
     */
    @GET("accommodations/{accommodation_id}/reviews")
    suspend fun getStayAccommodationsReviewList(
        @Header("Api-Version") apiVersion: Int,
        @Path("accommodation_id") accommodationID: Int?,
        @Query("fields") fields: String?,
        @Query("index") index: Int?,
        @Query("size") size: Int?,
        @Query("sort") sort: String?
    ): RpStayAccommodationsReview

    /**
     * 상품 검색 필터 조회
     * 스테이 숙소 필터 항목 조회
     *
     * @param typeCode\nHOTB:부티크호텔, HOST:호스텔, HOTE:호텔, MOTL:모텔, PARK:국립&군립공원, PART:파티하우스, PEN:펜션, POOV:풀빌라, RESO:리조트
     */
    @GET("accommodations/filters")
    suspend fun getStayFilter(
        @Header("Api-Version") apiVersion: Int,
        @Query("accommodation_type_code") typeCode: String?
    ): RpStayFilter

    /**
     * 스테이 결제 취소 조회
     * 결제 대기중인 주문을 조회 한다.
     *
     * @param bookingNo 결제 번호
     */
    @GET("booking/cancel")
    suspend fun getStayPaymentCancel(
        @Header("Api-Version") apiVersion: Int,
        @Query("booking_no") bookingNo: String?
    ): RpBookCancel

    /**
     * 스테이 결제 조회
     * 주문번호를 이용하여 결제된 정보를 조회한다.
     *
     * @param transactionNumber 결제번호
     */
    @GET("booking/complete")
    suspend fun getStayPaymentComplete(
        @Header("Api-Version") apiVersion: Int,
        @Query("transaction_number") transactionNumber: String?
    ): RpStayPaymentComplete

    /**
     * 스테이 상품 상세 조회
     * 예약 리스트에서 특정 예약을 누를시 조회되는 상세 페이지
     *
     * @param bookingID 예약 ID
     */
    @GET("booking/{booking_id}")
    suspend fun getStayPaymentDetail(
        @Header("Api-Version") apiVersion: Int,
        @Path("booking_id") bookingID: Int
    ): RpBookingDetail

    /**
     * 스테이 상품 쿠폰 리스트 조회
     *
     * @param accommodationID 숙소 아이디
     */
    @GET("accommodations/{accommodation_id}/coupons")
    suspend fun getStayProductCoupon(
        @Header("Api-Version") apiVersion: Int,
        @Path(
            value = "accommodation_id",
            encoded = true
        ) accommodationID: String?
    ): RpContentCoupon

    /**
     * 스테이 상품 상세 조회
     * 스테이 상품 상세를 조회한다.
     *
     * @param accommodationID 위치 아이디
     */
    @GET("accommodations/{accommodation_id}")
    suspend fun getStayProductDetail(
        @Header("Api-Version") apiVersion: Int,
        @Path(
            value = "accommodation_id",
            encoded = true
        ) accommodationID: String?
    ): RpStayProductDetail

    /**
     * 스테이 예약 리스트
     * 스테이 예약 리스트를 조회한다.
     *
     * @param index 페이지 번호
     * @param size 최대 갯수
     * @param tab 구분탭\nall : 전체탭
     */
    @GET("booking/list")
    suspend fun getStayReservationList(
        @Header("Api-Version") apiVersion: Int,
        @Query("index") index: Int,
        @Query("size") size: Int,
        @Query("tab") tab: String?
    ): RpStayReservationList

    /**
     * 스테이 리뷰 리스트 조회
     * 리뷰 리스트를 조회한다.
     */
    @GET("review")
    suspend fun getStayReviewList(
        @Header("Api-Version") apiVersion: Int
    ): RpStayReviewList

    /**
     * 스테이 상품 상세 조회
     * 스테이 상품 상세를 조회한다.
     *
     * @param accommodationID 위치 아이디
     * @param productID 상품 아이디
     * @param adults 어덜트
     * @param children 아동 수
     * @param checkIn 체크인
     * @param checkOut 체크아웃
     * @param childrenAges 아동들 나이
     */
    @GET("accommodations/{accommodation_id}/products/detail")
    suspend fun getStayRoomDetail(
        @Header("Api-Version") apiVersion: Int,
        @Path(
            value = "accommodation_id",
            encoded = true
        ) accommodationID: String?,
        @Query("product_id") productID: String?,
        @Query("adults") adults: Int?,
        @Query("children") children: Int?,
        @Query("check_in") checkIn: String?,
        @Query("check_out") checkOut: String?,
        @Query("children_ages") childrenAges: String?
    ): RpStayRoomDetail

    /**
     * 스테이 상품 상세 리스트 조회
     * 스테이 숙소에 딸리는 객실 리스트를 조회한다.
     *
     * @param accommodationID 위치 아이디
     * @param adults 어덜트
     * @param children 아동 수
     * @param checkIn 체크인
     * @param checkOut 체크아웃
     * @param childrenAges 아동들 나이
     */
    @GET("accommodations/{accommodation_id}/products")
    suspend fun getStayRoomList(
        @Header("Api-Version") apiVersion: Int,
        @Path(
            value = "accommodation_id",
            encoded = true
        ) accommodationID: String?,
        @Query("adults") adults: Int?,
        @Query("children") children: Int?,
        @Query("check_in") checkIn: String?,
        @Query("check_out") checkOut: String?,
        @Query("children_ages") childrenAges: String?
    ): RpStayRoomList

    /**
     * 스테이 숙소 쿠폰 다운로드
     * 스테이 숙소 쿠폰을 다운로드 받는다.
     *
     * @param accommodationID 위치 아이디
     */
    @POST("accommodations/{accommodation_id}/coupons")
    suspend fun registerStayCouponDownload(
        @Header("Api-Version") apiVersion: Int,
        @Path(
            value = "accommodation_id",
            encoded = true
        ) accommodationID: String?
    ): RpData

    /**
     * 스테이 즐겨찾기 등록/해제
     * 스테이 즐겨찾기 등록/해제 한다.
     *
     * @param body 위치 ID
     */
    @POST("accommodations/favorite")
    suspend fun requestStayFavorite(
        @Header("Api-Version") apiVersion: Int,
        @Body body: RqStayFavorite
    ): RpData

    /**
     * 스테이 결제 요청
     * 주문 정보를 전달하여 결제 한다.
     *
     * @param body 요청 데이터
     */
    @POST("booking/checkout")
    suspend fun requestStayPayment(
        @Header("Api-Version") apiVersion: Int,
        @Body body: RqStayPayment
    ): RpStayPaymentGateway

    /**
     * 스테이 큐레이션 상세 조회
     * 숙박 큐레이션 상세를 조회한다.
     *
     * @param curationID 큐레이션 아이디
     */
    @GET("home/stay/curation/{curation_id}")
    suspend fun stayCurationDetail(
        @Header("Api-Version") apiVersion: Int,
        @Path(
            value = "curation_id",
            encoded = true
        ) curationID: String?
    ): RpCurationDetailStay

    /**
     * 스테이 즐겨찾기 리스트
     * 스테이 즐겨찾기 리스트를 조회한다.
     */
    @GET("accommodations/favorite")
    suspend fun stayFavoriteData(
        @Header("Api-Version") apiVersion: Int
    ): RpStayFavorite

    /**
     * 스테이 결제 취소
     * 결제 대기중인 주문을 취소 처리 한다.
     *
     * @param body bookingNo 예약번호 booker 예약자 명 phone 전화번호 cancelReason 취소 이유
     */
    @POST("booking/cancel")
    suspend fun stayPaymentCancel(
        @Header("Api-Version") apiVersion: Int,
        @Body body: RqCancelStay
    ): RpBookingCancel

    /**
     * 스테이 리뷰 작성
     *
     * @param text 리뷰작성내용
     * @param ratings 평점
     * @param bookingId 예약번호
     * @param imageList 이미지 어레이
     */
    @Multipart
    @POST("review/regist")
    suspend fun writeStayReview(
        @Header("Api-Version") apiVersion: Int,
        @Part("text") text: RequestBody,
        @Part("ratings") ratings: RequestBody,
        @Part("booking_id") bookingId: RequestBody,
        @Part imageList: ArrayList<MultipartBody.Part>
    ): RpData
}
