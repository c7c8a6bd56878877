/*
 * Holds the parsed review data as a list of `DataBean` entries on top of `RpBase`. Each entry
 * carries nested beans for the product, confirmation state, reactions, CEO reply, images and
 * per-child ratings. Helper methods turn raw values into display strings. The `firstImage`,
 * `secondImage` and `thirdImage` getters expose up to three image URLs, each taken from a freshly
 * built list of non-null image strings.
 */
package com.dordarix.model.rp

import java.io.Serializable

//리뷰 작성, 리뷰 목록1 데이터
data class RpContentReview(
        var data: ArrayList<DataBean>? = null
)
    : RpBase() {
    /**
     * One review entry. All nested beans also implement `Serializable`, which Java serialization
     * of a `DataBean` needs for any non-null nested field. The three `is...` flags default to
     * false and carry no logic in this class.
     */
    data class DataBean(
            var pk: Int? = null,    //리뷰 pk
            var author: String? = null, //작성자 id
            var stars: Int = 0,     //별점
            var text: String? = null,   //내용
            var created_at: String? = null, //작성일
            var content: ContentBean? = null,
            var confirmation: ConfirmationBean? = null,  //미승인시 조치
            var user_reaction: UserReactionBean? = null,
            var reward_point: Int? = null,   //적립된 포인트
            var reply: ReplyBean? = null,    //Ceo 댓글 정보
            var images: List<ImageBean>? = null,   //리뷰 이미지 최대 3장
            var rating_of_children: ArrayList<RatingOfChildrenBean>? = null,//육아 : 만족도별 자녀들 정보
            var isImageExpandable: Boolean = false,
            var isReviewTextLineCountMoreThanThree: Boolean = false,
            var isCeoReplyTextLineCountMoreThanThree: Boolean = false
    )
        : Serializable {

        /**
         * Uses none of the entry's fields; it only compares the two arguments. For example, 2.5f
         * against 3 gives false, and 3.0f against 3 gives true.
         */
        fun checkPoint(currentPoint: Float, percentage: Int) : Boolean {
            return currentPoint >= percentage
        }

        fun getImageCountToString(): String {
            // Yields the list size as text. When `images` is null, the string is "null".
            return images?.size.toString()
        }

        fun getStarsToString(): String {
            // Converting to Double first makes whole ratings print with a decimal, so 4 becomes
            // "4.0".
            return stars.toDouble().toString() //1.0점 이렇게 출력되도록
            }

        fun imagesToArrayList(): ArrayList<String> {
            val arrayList: ArrayList<String> = arrayListOf()

            // Any image entry whose `image` is null is skipped, so later URLs move forward. For
            // example, [a, null, b] becomes [a, b], and `secondImage` then returns b.
            images?.mapNotNull {
                it.image?.let {
                    arrayList.add(it)
                }
            }
            return arrayList
        }

        /**
         * Rebuilds the list on every read and returns null when fewer images exist than the
         * position asked for. `secondImage` and `thirdImage` follow the same rule.
         */
        val firstImage: String?
            get() {
                val arrayList = imagesToArrayList()
                if (arrayList.size >= 1) {
                    return arrayList[0]
                }
                return null
            }

        val secondImage: String?
            get() {
                val arrayList = imagesToArrayList()
                if (arrayList.size >= 2) {
                    return arrayList[1]
                }
                return null
            }

        val thirdImage: String?
            get() {
                val arrayList = imagesToArrayList()
                if (arrayList.size >= 3) {
                    return arrayList[2]
                }
                return null
            }

        data class ContentBean(
                var pk: Int? = null,
                var name: String? = null,
                var option_name: String? = null     //옵션명
        )
            : Serializable

        data class ConfirmationBean( //미승인시 조치
                var review_state: String? = null, //확인 대기, 반려
                var is_best: Boolean? = null, //우수리뷰 선정여부(false, null)
                var rejected_reason: String? = null,    //반려사유/null
                var updated_at: String? = null   //확인일자
        )
            : Serializable

        data class UserReactionBean(
                var thumb_up_count: Int = 0,    //공감수
                var is_useful: Boolean = false   //사용자 도움 여부(true)
        )
            : Serializable {
            //공감수(thumb_up_count)
            fun reviewUpCount(): String {
                when {
                    // Caps the shown count. 1000 becomes "999+", while 999 stays "999".
                    thumb_up_count > 999 -> {
                        return "999+"
                    }
                    else -> {
                        return thumb_up_count.toString()
                    }
                }
            }

        }

        data class ReplyBean(//Ceo 댓글 정보
                var text: String? = null,
                var created_at: String? = null
        )
            : Serializable


        data class ImageBean(
                var pk: Int? = null,    //이미지 pk
                var image: String? = null
        )
            : Serializable

        //리뷰 작성 위한 아이 수 정보
        data class RatingOfChildrenBean(
                var child_pk: Int? = null,  //아이의 pk
                var child_sex: String? = null,  //아이의 성별 / M or W
                var child_birth: String? = null,    //아이의 생일 / format : YYYY-mm-dd
                var rating: String? = null  //아이 만족도
        )
            : Serializable

    }

}
