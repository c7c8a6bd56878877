/*
 * Relaunches the product detail screen after a login. Invoke shows a toast, builds a
 * PlayProductDetailActivity intent from the activity's current content pk and keyword, adds launch
 * flags and starts it. The event handler's RequireLogin branch hands an instance of it to the
 * activity.
 */
package com.dordarix.dordarix.features.productDetail.screen.container.play.screen.container

import android.content.Intent
import com.google.internal.LambdaBase
import com.google.internal.LambdaSupplier
import com.google.internal.ToastHelper
import com.google.internal.Unit

class LoginSuccessRestartAction(val activity: PlayProductDetailActivity) : LambdaBase(0), LambdaSupplier<Unit> {

    override fun invoke(): Unit {
        val playProductDetailActivity = activity
        ToastHelper.showToast(playProductDetailActivity, "로그인 되었습니다.")
        // contentPkDelegate must hold a String or this cast throws; keyword may be null and is
        // then put as a null extra.
        val contentPk = playProductDetailActivity.contentPkDelegate.value as String
        val keyword = playProductDetailActivity.keywordDelegate.value as String?
        val intent = Intent(playProductDetailActivity, PlayProductDetailActivity::class.java)
        intent.putExtra("content_pk", contentPk)
        intent.putExtra("keyword", keyword)
        intent.addFlags(67108864)
        playProductDetailActivity.startActivity(intent)
        return Unit
    }
}
