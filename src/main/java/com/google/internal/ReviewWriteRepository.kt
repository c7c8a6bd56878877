package com.google.internal

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.dordarix.model.dordarixModel.ReviewWriteEditModel
import com.dordarix.model.rp.RpChildList.DataBean.ChildrenBean
import com.dordarix.model.rp.RpData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/** A repository of the app's API; its calls go through the remote data source [dataSource]. */
class ReviewWriteRepository(val dataSource: UO0) {
    /** The review being written or edited. */
    var editModel = ReviewWriteEditModel()

    /** The review once [loadEdit] has filled it in. */
    val loaded = MutableLiveData<ReviewWriteEditModel>()

    fun currentEditModel() = editModel

    /** Fills [model] in: the user's children to rate, and for an edit the review as it stands. */
    suspend fun loadEdit(model: ReviewWriteEditModel, onError: (String?) -> kotlin.Unit) {
        val api = dataSource.b.a()
        val answer = ReviewResult.of {
            val children = api.getChildList(2).data?.children.orEmpty()
            val pk = model.reviewPk
            if (model.reviewType == ReviewWriteEditModel.ReviewType.EDIT && pk != null) {
                api.getReviews(2, pk).data?.let { review ->
                    model.reviewText = review.text.orEmpty()
                    model.reviewStars = review.stars.toInt()
                    model.contentName = model.contentName ?: review.content?.name
                    model.showImages = ArrayList(review.images.orEmpty().map { image ->
                        ReviewWriteEditModel.ImagesBean().apply { imageUrl = image.image; this.pk = image.pk }
                    })
                    children.forEach { child ->
                        review.ratingOfChildren?.firstOrNull { it.childPk == child.pk }?.let {
                            child.rating = ChildrenBean.EvaluationType.getType(it.rating) ?: ChildrenBean.EvaluationType.NONE
                        }
                    }
                }
            }
            model.reviewChildren = ArrayList(children)
        }
        if (answer.error != null) onError(answer.error.a) else loaded.postValue(model)
    }

    /** Sends [model]: a new review, or the changes of the one edited. */
    suspend fun save(context: Context, model: ReviewWriteEditModel): ReviewResult<RpData> = ReviewResult.of {
        val api = dataSource.b.a()
        val rq = model.getRequestReviewUpdate(context)
        val empty = "".toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val pk = model.reviewPk
        if (model.reviewType == ReviewWriteEditModel.ReviewType.EDIT && pk != null) {
            api.editReview(2, pk, rq.text!!, rq.stars!!, rq.reservation_number ?: empty, rq.delete_image_pks ?: empty, rq.children!!, rq.images)
        } else {
            api.writeReview(2, rq.text!!, rq.stars!!, rq.reservation_number ?: empty, rq.children!!, rq.images ?: arrayListOf())
        }
    }
}
