/*
 * Keeps a list of event banners and merges incoming ones by pk instead of appending duplicates.
 */
package com.dordarix.model.rp

class RpEventBanner : RpBase() {

    var data = ArrayList<DataBean>()
        set(value) {
            field = value
        }

    /**
     * Every existing entry with the same pk gets only the new bannerOpenDate, and its other fields
     * keep their old values. The bean is appended only when nothing matched, so adding pk 5 twice
     * leaves one entry that carries the second date.
     */
    fun addData(dataBean: DataBean) {
        var isAdd = false
        if (data.isNotEmpty()) {
            run {
                data.forEach {
                    if (it != null && dataBean.pk == it.pk) {
                        it.bannerOpenDate = dataBean.bannerOpenDate
                        isAdd = true
                    }
                }
            }
        }
        if (!isAdd) {
            data.add(dataBean)
        }
    }

    override fun toString(): String {
        return "RpEventBanner(data=$data)"
    }

    class DataBean {
        var banner_image: String? = null
        var link: String? = null
        var pk: Int = 0
        var priority: Int = 0
        var banner_name: String? = null
        var bannerOpenDate: String? = null

        override fun toString(): String {
            return "DataBean(pk=$pk, priority=$priority, banner_name=$banner_name, bannerOpenDate=$bannerOpenDate)"
        }
    }
}
