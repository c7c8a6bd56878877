/*
 * Holds a play-place filter and turns each option into a string for a request, where an unset
 * option becomes "". isReset reports whether the sort, flags and age range are all still at their
 * defaults.
 */
package com.dordarix.model.dordarixModel

import java.io.Serializable

data class PlayFilterModel(
    var sort:FilterSortType=FilterSortType.RECOMMENDER,
    var parking:Boolean=false,
    var waiting_place:Boolean=false,
    var observe:Boolean=false,
    var accompany:Boolean=false,
    var dangil:Boolean=false,
    var showRecommendAge:Boolean=false,
    var recommended_min_age:Int=1,
    var recommended_max_age:Int=13,

    var latitude:Float?=0f,
    var longitude:Float?=0f

):Serializable {
    /**
     * Each sort option pairs a request value with a short abbreviation and a Korean display title.
     */
    enum class FilterSortType(val value:String, val abbreviation:String, val title:String) {
        RECOMMENDER("priority-desc","rec","추천순"),
        NEAR("distance-asc","close","가까운 순"),
        REVIEW("reviews-desc","review","후기 많은 순"),
        LIKE("favorites-desc","favorite","찜 많은 순")
        ;

        companion object {
            /**
             * Returns the entry whose value exactly matches typeValue. For example, "distance-asc"
             * gives NEAR, and any unmatched string gives RECOMMENDER.
             */
            fun getType(typeValue: String): FilterSortType {
                var type:FilterSortType = RECOMMENDER
                for (type_key in FilterSortType.values()) {
                    if (type_key.value == typeValue) {
                        type = type_key
                    }
                }
                return type
            }
        }
    }

    override fun toString(): String {
        return "FilterModel(sort='$sort', parking=$parking, waiting_place=$waiting_place, observe=$observe, accompany=$accompany, dangil=$dangil, recommended_min_age=$recommended_min_age, recommended_max_age=$recommended_max_age)"
    }

    /**
     * An unset flag yields "" instead of "false".
     */
    fun getParkingData():String = if(parking) "true" else ""
    fun getWaitingPlaceData():String = if(waiting_place) "true" else ""
    fun getObserveData():String = if(observe) "true" else ""
    fun getAccompanyData():String = if(accompany) "true" else ""
    fun getDangilData():String = if(dangil) "true" else ""
    /**
     * The default range 1..13 yields "". For example, min 3 and max 7 yield "3,7".
     */
    fun getRecommendAge():String = if(recommended_min_age==1&&recommended_max_age==13) "" else "$recommended_min_age,$recommended_max_age"
    /**
     * showRecommendAge, latitude and longitude are not compared.
     */
    fun isReset():Boolean{
        if(sort!=FilterSortType.RECOMMENDER) return false
        if(parking) return false
        if(waiting_place) return false
        if(observe) return false
        if(accompany) return false
        if(dangil) return false
        if(recommended_min_age!=1) return false
        if(recommended_max_age!=13) return false

        return true
    }

    /**
     * Null coordinates yield "". The 0f defaults yield "0.0,0.0".
     */
    fun getSortLatLng():String = if(latitude!=null&&longitude!=null) "$latitude,$longitude" else ""
}
