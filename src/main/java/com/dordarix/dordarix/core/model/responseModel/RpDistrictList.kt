/*
 * District list response: data holds the districts, each a DistrictBean parsed like the
 * single-district response.
 */
package com.dordarix.dordarix.core.model.responseModel

import java.util.ArrayList

class RpDistrictList : RpBase() {
    var data: DataBean? = null

    /**
     * districts : [{"pk":1,"formatted_address":"서울 송파구 가락동","address_components":[{"name":"서울특별시","type":"city"},{"name":"송파구","type":"gu"},{"name":"가락동","type":"dongmyun"}]}]
     */
    class DataBean {
        /**
         * Null when the JSON has no districts key.
         */
        var districts: ArrayList<RpDistrict.DistrictBean>? = null
    }
}
