/*
 * Stand-in for com.simform.refresh.SSPullToRefreshLayout (SSPullToRefresh, not served): a pull to
 * refresh layout whose indicator is a Lottie animation. Here it is androidx's SwipeRefreshLayout
 * with its own indicator; the animation asked for and the indicator's size are kept, not drawn.
 */
package com.simform.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

open class SSPullToRefreshLayout(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {
    var animationAsset: String? = null
        private set
    var indicatorParams: ViewGroup.LayoutParams? = null
        private set

    fun setLottieAnimation(assetFileName: String) {
        animationAsset = assetFileName
    }

    fun setRefreshViewParams(params: ViewGroup.LayoutParams) {
        indicatorParams = params
    }
}
