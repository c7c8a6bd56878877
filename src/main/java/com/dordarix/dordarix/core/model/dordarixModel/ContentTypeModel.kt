package com.dordarix.dordarix.core.model.dordarixModel

import java.io.Serializable

class ContentTypeModel: Serializable {
    enum class ContentViewType {
        CONTENT_IMAGE,              // 이미지 표시
        INFO,                       // 날짜, 관련 정보
        TICKET,                     // 티켓
        DETAIL_IMAGE,               // 큰 이미지
        USE_INFO,                   // 이용 정보
        COMPANY_INFO,               // 판매자 및사업자 정보
        REVIEW_GRADE,               // 리뷰 평점
        REVIEW_PHOTOS,              // 리뷰 이미지 모음
        BEST_REVIEW,                // 베스트 리뷰
        REVIEW,                     // 리뷰 글
        REFUND_INFO,                // 환불 정책
        SELLER_INFO                 // 운영 정보
    }

    var model: Any? = null
    var typeContent : ContentViewType = ContentViewType.INFO

    override fun toString(): String {
        return "DataBean(model=$model, type=$typeContent)"
    }
}
