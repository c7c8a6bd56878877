/*
 * Shows a content's review pictures in a three-column grid: the content key and image count come
 * from the intent, the view model and the activity are bound into the layout, and loading starts
 * in the view model's scope. When request 1001 returns a non-empty list, that list replaces the
 * view model's photo items and the grid scrolls to the position sent back.
 */
package com.dordarix.dordarix.features.review.photo.play.list.screen.container

import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager

import com.google.internal.Ba0
import com.google.internal.Cr
import com.google.internal.J4
import com.google.internal.VB0
import com.google.internal.tg1
import com.google.internal.ug1
import com.google.internal.wP1
import com.google.internal.wg1
import com.google.internal.wm1
import com.google.internal.xg1
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.review.photo.play.list.viewModel.ReviewPhotoListViewModel

class ReviewPhotoListActivity :
    Ba0<J4>() {

    companion object {
        /**
         * Fallback for both intent extras, so a missing key or count reads as 0.
         */
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * Read lazily on first use in onInitBinding, once the intent is available.
     */
    private val contentPk by lazy {
        intent.getIntExtra("CONTENT_PK", DEFAULT_VALUE)
    }

    // review image count of this content
    private val contentReviewImageCount by lazy {
        intent.getIntExtra("CONTENT_REVIEW_IMAGE_COUNT", DEFAULT_VALUE)
    }

    // layout
    override fun initBinding(layoutInflater: LayoutInflater): J4 = J4.inflate(layoutInflater)

    // vm
    private val viewModel by ViewModelLazy(
        ReviewPhotoListViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    // adapter
    private val adapter by lazy {
        xg1(xg1.a.REVIEW_IMAGES)
    }

    override fun onInitBinding() {
        super.onInitBinding()
        // Needed before binding the view model so LiveData used in the layout updates the views.
        binding.lifecycleOwner = this

        // in, out binding
        binding.c(viewModel)
        binding.b(this)

        // recyclerview
        binding.c.let { rv ->
            rv.layoutManager = GridLayoutManager(rv.context, 3)
            rv.adapter = adapter
        }

        viewModel.scrollPosition.observe(this, Cr(6, this))
        adapter.i = VB0(1, this)
        adapter.d_3 = ug1(this)

        // start the view model's job for this content
        wm1.h(viewModel.viewModelScope, null, null, wg1(viewModel, contentPk, 0, null), 3)
        // postValue queues the count, so observers see it only after this method returns.
        viewModel.photoCount.postValue(contentReviewImageCount)

        d_3 = tg1(0, this)
    }

    fun onAnimClick(
        view: View
    ) {
        wP1.c(view) {
            when (view.id) {
                R.id.backIv -> {
                    // Goes through the dispatcher so registered back callbacks get the press.
                    onBackPressedDispatcher.onBackPressed()
                }

                else -> {
                }
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001) {
            // Needs the extra, a java.util.ArrayList and at least one element; anything else keeps
            // the current list and scroll position.
            data?.takeIf { it.hasExtra("CONTENT_REVIEW_IMAGES") }
                ?.getSerializableExtra("CONTENT_REVIEW_IMAGES")
                ?.run {
                    this as? java.util.ArrayList<*>
                }
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    // The position defaults to 0 when its extra is missing; both updates are
                    // posted, so they apply after this returns.
                    viewModel.run {
                        // 상세 페이지에서 전달받은 image list로 업데이트
                        (photoItems as MutableLiveData<Any>).postValue(it)
                        // 상세 페이지에서 마지막으로 선택된 position으로 스크롤
                        scrollPosition.postValue(data.getIntExtra("CONTENT_REVIEW_SELECT_POSITION", 0))
                    }
                }
        }
    }

}
