/*
 * Holds the state of a review being written or edited and turns it into a multipart update
 * request. Callers fill in the text, stars, reservation number, image lists and child ratings,
 * then call getRequestReviewUpdate. That method wraps each value as a form-data body, joins the
 * deleted image pks into one comma-separated field and attaches local image files as "images[]"
 * parts. It also serializes the rated children to JSON with Gson.
 */
package com.dordarix.model.dordarixModel

import android.content.Context
import com.google.gson.Gson
import com.dordarix.model.rp.RpChildList
import com.dordarix.model.rp.RpChildList.DataBean.ChildrenBean
import com.dordarix.model.rq.RqReviewUpdate
import java.io.File
import java.io.Serializable
import java.util.ArrayList
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class ReviewWriteEditModel : Serializable {
    var reviewType = ReviewType.WRITE
    var reviewPk : String? = null
    var reservationNumber : String? = null
    var reviewText = ""
    var reviewStars = 0
    //content
    var contentPk: String? = null
    var contentName: String? = null
    var categoryName: String? = null
    var usedAt: String? = null
    //image list
    //추가할 이미지들
    var showImages: ArrayList<ImagesBean>? = null
    //삭제할 이미지들
    var deleteImages: ArrayList<ImagesBean>? = null

    // child list
    var reviewChildren: ArrayList<ChildrenBean>? = null
    var isSavePoint = true

    enum class ReviewType{
        WRITE,
        EDIT
    }

    class ImagesBean : Serializable {
        var imagePath: String? = null
        var imageUrl: String? = null
        /**
         * This value is what gets joined into delete_image_pks when the image is in deleteImages.
         */
        var pk = 0 //이미지 pk
        var isFail = false
        var id: String? = null
    }

    override fun toString(): String {
        return "ReviewWriteEditModel(reviewType=$reviewType, reviewPk=$reviewPk, reservationNumber=$reservationNumber, reviewText=$reviewText, reviewStars=$reviewStars, contentName=$contentName, usedAt=$usedAt, showImages=$showImages, deleteImages=$deleteImages, reviewChildren=$reviewChildren)"
    }


    /**
     * Null reservationNumber, deleteImages or showImages leave the matching request field unset,
     * but children is always set.
     */
    fun getRequestReviewUpdate(context:Context): RqReviewUpdate {
        val result = RqReviewUpdate()
        // every field is sent as a multipart request body

        result.text = reviewText.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        result.stars = reviewStars.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())
        if (reservationNumber != null)
            result.reservation_number = reservationNumber!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())

        deleteImages?.let {
            // With pks 3 and 7 the result is "3,7". An empty list yields an empty string, which is
            // still sent.
            var deleteIndexs = ""
            for ((j, deleteImage) in it.withIndex()) {
                if (j == 0)
                    deleteIndexs = deleteImage.pk.toString()
                else
                    deleteIndexs += ("," + deleteImage.pk.toString())
            }
            result.delete_image_pks = deleteIndexs.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        }

        showImages?.let {
            val imagesBodyArrayList = ArrayList<MultipartBody.Part>()
            for (image in it) {
                // Entries with a null imagePath are skipped, so only images backed by a local file
                // become upload parts.
                image.imagePath?.let {
                    val file = File(it)
                    val multipartImage = MultipartBody.Part.createFormData(
                        "images[]", file.name, file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                    )
                    imagesBodyArrayList.add(multipartImage)
                }
            }
            result.images = imagesBodyArrayList
        }

        val childs = ArrayList<ChildBean>()
        reviewChildren?.let {
            // Children rated NONE are dropped. Each remaining one becomes a ChildBean holding its
            // pk and the rating's value string.
            it.filter { it.rating != RpChildList.DataBean.ChildrenBean.EvaluationType.NONE }.map {
                val childBody = ChildBean().apply {
                    pk = it.pk
                    rating = it.rating.value
                }
                childs.add(childBody)
            }
        }
        // A null reviewChildren or one with no rated children leaves childs empty, so "[]" is
        // sent.
        val childJson: String = Gson().toJson(childs)
        result.children = childJson.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        return result
    }

    /**
     * Gives the JSON shape of one child rating in the children field, with keys pk and rating.
     */
    class ChildBean : Serializable {
        var pk = 0
        var rating: String? = null
    }
}
