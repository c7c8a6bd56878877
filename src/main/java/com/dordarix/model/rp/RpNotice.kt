/*
 * Holds a notice-list response in which DataBean wraps the Notice entries; Gson maps is_fixing and
 * is_new onto fixing and new, and new is a var, so it can be changed after parsing.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class RpNotice(val data: DataBean) : RpBase() {

    data class DataBean(val notice: ArrayList<Notice>) : Serializable


    data class Notice(val pk: Int,
                      val title: String,
                      @SerializedName("is_fixing")
                      val fixing: Boolean,
                      val category: Int,
                      val category_text: String,
                      val posted_at: String,
                      @SerializedName("is_new")
                      var new: Boolean) : Serializable
}
