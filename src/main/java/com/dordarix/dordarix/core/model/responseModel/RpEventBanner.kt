/*
 * Holds a list of event banners. addData appends a banner only when no stored entry shares its pk;
 * otherwise it refreshes the open date of the matching entries.
 */
package com.dordarix.dordarix.core.model.responseModel

class RpEventBanner : RpBase() {
    var data: ArrayList<DataBean> = ArrayList()

    /**
     * Every entry with the same pk takes the new bannerOpenDate, and the rest of the incoming bean
     * is dropped. For example, adding pk 5 when pk 5 is already stored leaves the list size
     * unchanged.
     */
    fun addData(dataBean: DataBean) {
        var isExist = false
        if(data.isNotEmpty()){
            data.forEach {
                // Entries may be null when filled by deserialization
                if(it != null && dataBean.pk == it.pk){
                    it.bannerOpenDate = dataBean.bannerOpenDate
                    isExist = true
                }
            }
        }

        if(!isExist){
            data.add(dataBean)
        }
    }


    override fun toString(): String {
        return "RpEventBanner(data=$data)"
    }


    class DataBean {
        var banner_image: String? = null
        var pk = 0
        var priority = 0
        var banner_name: String? = null
        var link: String? = null
        var bannerOpenDate: String? = null

        override fun toString(): String {
            return "DataBean(pk=$pk, priority=$priority, banner_name=$banner_name, bannerOpenDate=$bannerOpenDate)"
        }
    }
}
