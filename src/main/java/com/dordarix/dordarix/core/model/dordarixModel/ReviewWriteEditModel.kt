/*
 * Holds the state of a review being written or edited and turns it into a multipart RqReviewUpdate
 * request. Callers fill the fields, then call getRequestReviewUpdate. That method always sends
 * text, stars and children, and adds the reservation number, deleted image pks and new image files
 * only when those fields are non-null. Every text part is sent with the multipart/form-data media
 * type.
 */
package com.dordarix.dordarix.core.model.dordarixModel

import com.google.gson.Gson
import com.dordarix.dordarix.core.model.requestModel.RqReviewUpdate
import com.dordarix.dordarix.core.model.responseModel.RpChildList
import java.io.File
import java.io.Serializable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class ReviewWriteEditModel : Serializable {
    enum class ReviewType {
        WRITE,
        EDIT
    }

    /**
     * Shape of one entry in the children JSON array: the category item pk and its rating value as
     * a string.
     */
    class ChildBean: Serializable {
        var pk = 0
        var rating: String? = null
    }

    class ImagesBean : Serializable {
        var pk = 0
        var id: String? = null
        var imageUrl: String? = null // http 경로
        /**
         * Only images with a local path are uploaded by getRequestReviewUpdate; an image that has
         * only imageUrl is skipped.
         */
        var imagePath: String? = null // local 경로
        var isFail = false // 이미지 업로드 에러가 났는지
    }

        var reviewType : ReviewType = ReviewType.WRITE // 타입
        var reviewPk : String? = null // 리뷰 pk
      var reservationNumber : String? = null // 결제예약번호
       var reviewText : String = "" // 리뷰 text
        var reviewStars : Int = 0 // 리뷰 평점
        var contentName : String? = null // 제휴처 name
        var contentPk : String? = null // 제휴처 pk
       var categoryName : String? = null // 제휴처 카테고리 name
       var usedAt : String? = null // 사용일자
       var showImages: ArrayList<ImagesBean>? = null // 등록하고 있는 이미지들
        var deleteImages: ArrayList<ImagesBean>? = null  // 삭제하려고 하는 이미지들

        var reviewChildren: ArrayList<RpChildList.DataBean.ChildrenBean>? = null // 제휴처 카테고리(평가항목) 리스트
        var isSavePoint: Boolean = true

        fun getRequestReviewUpdate(): RqReviewUpdate{
            val rq = RqReviewUpdate().apply {
                text = reviewText.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                stars = reviewStars.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())
            }
            reservationNumber?.let { rq.reservation_number = it.toRequestBody("multipart/form-data".toMediaTypeOrNull()) }
            // Joins the pks in list order, e.g. pks 3, 7, 9 give "3,7,9"; an empty non-null list
            // still sends an empty string.
            deleteImages?.let {
                // 삭제할 이미지 pk 들을 콤마로 연결
                val pk = it.foldIndexed("") { index, transform, bean ->
                    if(index == 0)
                        "${bean.pk}"
                    else
                        "$transform,${bean.pk}"
                }
                rq.delete_image_pks = pk.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            }
            showImages?.let {
                // mapNotNull drops entries without imagePath; each remaining file becomes a part
                // named images[] with the file's name as its filename.
                rq.images = it.mapNotNull { bean ->
                    bean.imagePath?.let { path ->
                        val file = File(path)
                        MultipartBody.Part.createFormData(
                            "images[]", file.name, file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                        )
                    }
                }
            }
            val list: ArrayList<ChildBean> = ArrayList()
            reviewChildren?.let {
                // Items rated NONE are left out, so only rated items are sent; the map is used
                // only for its side effect of filling list.
                it.filter { item -> item.rating != RpChildList.DataBean.ChildrenBean.EvaluationType.NONE }.map { bean ->
                    val child = ChildBean()
                    child.pk = bean.pk
                    child.rating = bean.rating.value
                    list.add(child)
                }
            }
            // Set unconditionally: with null reviewChildren or no rated items the part is the JSON
            // "[]".
            rq.children = Gson().toJson(list).toRequestBody("multipart/form-data".toMediaTypeOrNull())

            return rq
        }

    /**
     * Leaves out contentPk, categoryName and isSavePoint.
     */
    override fun toString(): String {
        return "ReviewWriteEditModel(reviewType=$reviewType, reviewPk=$reviewPk, reservationNumber=$reservationNumber, reviewText=$reviewText, reviewStars=$reviewStars, contentName=$contentName, usedAt=$usedAt, showImages=$showImages, deleteImages=$deleteImages, reviewChildren=$reviewChildren)"
    }

}
