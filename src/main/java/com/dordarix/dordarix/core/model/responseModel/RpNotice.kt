package com.dordarix.dordarix.core.model.responseModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RpNotice(val data: DataBean) : RpBase() {
    data class DataBean(val notice: ArrayList<Notice>) : Serializable
    data class Notice(
            val pk: Int,//": "공지사항 PK",
            val title: String,// ": "공지사항 타이틀",
            @SerializedName("is_fixing")
            val fixing: Boolean,// ": "고정 공지사항 여부",
            val category: Int,// ": "카테고리 코드",
            val category_text: String,// ": "카테고리 텍스트",
            val posted_at: String,// ": "포스팅 날짜",
            @SerializedName("is_new")
            var new: Boolean// ": "최신 공지사항 여부"

    ) : Serializable
}
