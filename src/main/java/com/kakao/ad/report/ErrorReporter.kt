/*
 * The Kakao ad tracker's error reporter (missing from the tree): hands the SDK's own failures to the
 * tracker's crash reporting (com.kakao.ad.tracker.AdTracker).
 */
package com.kakao.ad.report

import com.kakao.ad.tracker.AdTracker

class ErrorReporter private constructor() {
    fun reportException(exception: Throwable) = AdTracker.getInstance().reportException(exception)

    companion object {
        private val instance = ErrorReporter()
        @JvmStatic fun getInstance() = instance
    }
}
