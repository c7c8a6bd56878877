/*
 * Models a district lookup response: one DistrictBean holding a primary key, a formatted address,
 * coordinates and a list of typed name components. Callers read the area label through getDongMyng
 * and the point through LocationBean.getLatlng. isNotEmpty reports whether any components exist at
 * all.
 */
package com.dordarix.model.rp

import java.io.Serializable

class RpDistrict : RpBase() {

    var data: DistrictBean? = null

    override fun toString(): String {
        return "RpDistrict(data=$data)"
    }

    class DistrictBean : Serializable {

        var pk: Int = 0
        var formatted_address: String? = null
        var geometry: GeometryBean? = null
        var address_components: ArrayList<AddressComponentsBean>? = null

        // Name of the last "dongmyun" component, or a placeholder text when there is none
        fun getDongMyng(isEmpty: Boolean = false): String {
            // isEmpty only chooses which placeholder is returned. The loop never breaks, so when
            // several components match, the last one with a non-empty name wins; for example, two
            // dongmyun entries yield the second one's name.
            var name = "우리 동네"
            if (isEmpty) name = "등록해주세요"

            address_components?.let {
                for (bean in it) {
                    if ("dongmyun" == bean.type) {
                        if (!bean.name.isNullOrEmpty()) {
                            name = bean.name.toString()
                        }
                    }
                }
            }

            return name
        }

        fun isNotEmpty(): Boolean {
            // A null list counts as empty, so this returns false both when the field is missing
            // and when the list has no components.
            return address_components?.isNotEmpty() ?: false
        }

        override fun toString(): String {
            return "DistrictBean(pk=$pk, formatted_address=$formatted_address, geometry=$geometry, address_components=$address_components)"
        }

        class GeometryBean : Serializable {
            var location: LocationBean? = null

            override fun toString(): String {
                return "GeometryBean(location=$location)"
            }

            class LocationBean : Serializable {
                var lat: Double = 0.0
                var lon: Double = 0.0

                fun getLatlng(): Pair<Double, Double> {
                    return Pair(lat, lon)
                }

                override fun toString(): String {
                    return "LocationBean(lat=$lat, lon=$lon)"
                }
            }
        }

        class AddressComponentsBean : Serializable {
            var name: String? = null
            var type: String? = null

            override fun toString(): String {
                return "AddressComponentsBean(name=$name, type=$type)"
            }
        }
    }
}
