/*
 * Pairs an untyped model object with a ContentViewType tag, which defaults to INFO, so mixed
 * content items can each say how they are shown.
 */
package com.dordarix.model.dordarixModel

import java.io.Serializable

class ContentTypeModel : Serializable {

    var model: Any? = null
    var typeContent = ContentViewType.INFO

    enum class ContentViewType {
        CONTENT_IMAGE,
        INFO,
        TICKET,
        DETAIL_IMAGE,
        USE_INFO, // 사용정보
        COMPANY_INFO, // 회사정보
        REVIEW_GRADE, // 리뷰 평점
        REVIEW_PHOTOS,
        BEST_REVIEW, // 베스트 리뷰
        REVIEW, // 리뷰 목록
        REFUND_INFO, // 환불정책
        SELLER_INFO // 판매자 정보

    }

    override fun toString(): String {
        return "DataBean(model=$model, type=${typeContent})"
    }

}
