/*
 * Gson-mapped district response: one DistrictBean with a formatted address, a geometry location
 * and address components tagged by type. getDongMyng scans the components for the "dongmyun" entry
 * and falls back to fixed text. LocationBean hands its coordinates out as an ez5, and the
 * extensions in RpDistrictKt read through a nullable bean to it. Snake_case field names match the
 * JSON keys directly, with no SerializedName annotations.
 */
package com.dordarix.dordarix.core.model.responseModel

import com.google.internal.ez5
import java.io.Serializable
import java.util.ArrayList

class RpDistrict : RpBase() {
    var data: DistrictBean? = null

    override fun toString(): String {
        return "RpDistrict(data=$data)"
    }

    class DistrictBean : Serializable {
        /**
         * pk : 1
         * formatted_address : 서울 송파구 가락동
         * geometry : {"location":{"lat":37.492506,"lon":127.113702}}
         * address_components : [{"name":"서울특별시","type":"city"},{"name":"송파구","type":"gu"},{"name":"가락동","type":"dongmyun"}]
         */
        var pk = 0
        var formatted_address: String? = null
        var geometry: GeometryBean? = null
        /**
         * Order matters: getDongMyng keeps the last matching entry it sees.
         */
        var address_components: ArrayList<AddressComponentsBean>? = null

        /**
         * Returns the name of a "dongmyun" component, or a fallback when none qualifies.
         * nullableLabel true selects the first fallback text, false the second. With the sample
         * components, only the third has type "dongmyun", so its name is returned. A null or empty
         * list, or only blank names, yields the fallback.
         */
        fun getDongMyng(nullableLabel: Boolean = false): String {
            var dongMyng = if (nullableLabel) "등록해주세요" else "우리 동네"
            // the last "dongmyun" component with a non-empty name wins
            address_components?.forEach {
                if ("dongmyun" == it.type && !it.name.isNullOrEmpty()) {
                    dongMyng = it.name!!
                }
            }
            return dongMyng
        }

        /**
         * False both when the list is null and when it is empty.
         */
        fun isNotEmpty(): Boolean = address_components?.isNotEmpty() ?: false

        override fun toString(): String {
            return "DistrictBean(pk=$pk, formatted_address=$formatted_address, geometry=$geometry, address_components=$address_components)"
        }


        class GeometryBean : Serializable {
            /**
             * location : {"lat":37.492506,"lon":127.113702}
             */
            var location: LocationBean? = null

            override fun toString(): String {
                return "GeometryBean(location=$location)"
            }

            class LocationBean : Serializable {
                /**
                 * lat : 37.492506
                 * lon : 127.113702
                 */
                var lat = 0.0
                var lon = 0.0

                override fun toString(): String {
                    return "LocationBean(lat=$lat, lon=$lon)"
                }

                /**
                 * Builds a new ez5 on each call, with lat first and lon second.
                 */
                fun getLatlng(): ez5<Double, Double> {
                    return ez5(lat, lon)
                }
            }
        }

        class AddressComponentsBean : Serializable {
            /**
             * name : 서울특별시
             * type : city
             */
            var name: String? = null
            var type: String? = null

            override fun toString(): String {
                return "AddressComponentsBean(name=$name, type=$type)"
            }
        }
    }
}
