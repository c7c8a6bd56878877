package com.google.internal

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import androidx.lifecycle.LifecycleOwner
import com.dordarix.dordarix.features.review.photo.stay.detail.common.PageOrbitState
import com.dordarix.dordarix.features.review.photo.stay.detail.common.StayReviewPhotoSideEffect
import java.io.Serializable

/** A screen's event as the page view models receive it. */
interface ViewEvent

/** An event of the stay review pictures' screen. */
interface StayReviewPhotoDetailEvent : ViewEvent

/** The first state of a page view model: idle on page [page]. */
class InitialUiState(val page: Int) : PageOrbitState {
    override val status = PageOrbitState.Status.Idle
}

/** The view model of a page screen ([PageOrbitState] states, [ViewEvent]s); the stay review pictures' view model imports it as BaseViewModel. */
abstract class PageOrbitViewModel : MviViewModel<UiState, ViewEvent>() {
    /** Whether the review's whole text is shown. */
    var isExpanded = false

    @JvmName("observePage")
    fun observe(
        lifecycleOwner: LifecycleOwner,
        render: (PageOrbitState) -> kotlin.Unit,
        handleSideEffect: (StayReviewPhotoSideEffect) -> kotlin.Unit,
    ) = observe<PageOrbitState, StayReviewPhotoSideEffect>(lifecycleOwner, render, handleSideEffect)

    /** A picture tapped: the texts over the pictures are shown or hidden. */
    fun toggleOverlay() = postSideEffect(StayReviewPhotoSideEffect.ToggleOverlay)
}

/** A stay review as its pictures' screen is handed it. */
class StayReviewResponse {
    class Data {
        class Body {
            class ReviewGroup {
                class RpStayReview(
                    val id: Int? = null,
                    val title: String? = null,
                    val subtitle: String? = null,
                    val content: String? = null,
                    val date: String? = null,
                    val writer: String? = null,
                    val images: List<Image>? = null,
                ) : Serializable {
                    class Image(val id: Int? = null, val image: String? = null) : Serializable
                }
            }
        }
    }
}

/** The lines a text takes in a width. */
object TextMeasurer {
    /** [text] laid out in [width] pixels with [paint]: (line count, width, height). */
    fun measure(context: Context, text: CharSequence, paint: TextPaint, width: Int): Triple<Int, Int, Int> {
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, width.coerceAtLeast(1))
            .setAlignment(Layout.Alignment.ALIGN_NORMAL).build()
        return Triple(layout.lineCount, width, layout.height)
    }
}
