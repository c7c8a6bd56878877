package com.dordarix.dordarix.core.model.dordarixModel

import java.io.Serializable

/**
 * 놀발 리스트 필터 Model
 *
 * @property sort 정렬 타입
 * @property parking 주차장 여부
 * @property waiting_place 대기 장소 여부
 * @property observe 관찰가능
 * @property accompany 동반
 * @property dangil 당일
 * @property recommended_min_age 추천 최소 나이
 * @property recommended_max_age 추천 최대 나이
 */
data class PlayFilterModel(
    var sort: FilterSortType = FilterSortType.RECOMMENDER,

    var parking: Boolean = false,

    var waiting_place: Boolean = false,

    var observe: Boolean = false,

    var accompany: Boolean = false,

    var dangil: Boolean = false,

    var showRecommendAge: Boolean = false,

    var recommended_min_age: Int = 1,

    var recommended_max_age: Int = 13,

    var latitude: Float? = 0.0f,

    var longitude: Float? = 0.0f
) : Serializable {

    // 필터 초기화 여부
    val isReset: Boolean
        get() {
            return !(sort != FilterSortType.RECOMMENDER ||
                    parking ||
                    waiting_place ||
                    observe ||
                    accompany ||
                    dangil ||
                    recommended_min_age != 1 ||
                    recommended_max_age != 13)
        }

    // 추천 나이 필터 값 (기본 범위면 빈 문자열)
    val recommendAge: String
        get() = if (recommended_min_age == 1 && recommended_max_age == 13) ""
        else "$recommended_min_age,$recommended_max_age"

    // 주차장 있음
    val parkingData: String
        get() = if (parking) "true" else ""

    // 대기장소 있음
    val waitingPlaceData: String
        get() = if (waiting_place) "true" else ""

    // 관찰가능 있음
    val observeData: String
        get() = if (observe) "true" else ""

    // 동반 가능
    val accompanyData: String
        get() = if (accompany) "true" else ""

    // 당일 예약 가능
    val dangilData: String
        get() = if (dangil) "true" else ""

    // 위치
    val sortLatLng: String
        get() = if (latitude == null || longitude == null) ""
        else latitude.toString() + "," + longitude.toString()

    // sort 타입
    enum class FilterSortType(val value: String, val abbreviation: String, val title: String) {
        RECOMMENDER("priority-desc", "rec", "추천순"),
        NEAR("distance-asc", "close", "가까운 순"),
        REVIEW("reviews-desc", "review", "후기 많은 순"),
        LIKE("favorites-desc", "favorite", "찜 많은 순");

        companion object {
            fun getType(typeValue: String): FilterSortType {
                var type: FilterSortType = RECOMMENDER

                for (value in values()) {
                    if (value.value == typeValue)
                        type = value
                }
                return type
            }
        }
    }

    override fun toString(): String {
        return "FilterModel(sort='$sort', parking=$parking, waiting_place=$waiting_place, observe=$observe, accompany=$accompany, dangil=$dangil, recommended_min_age=$recommended_min_age, recommended_max_age=$recommended_max_age)"
    }


}
