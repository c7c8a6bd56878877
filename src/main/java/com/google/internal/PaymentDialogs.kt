package com.google.internal

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog

/**
 * The app's confirm and progress dialogs: each type has its title, text and buttons; callers set
 * [title], [content] and [positiveText] where the text depends on the case.
 */
enum class PaymentDialogType(
    @set:JvmName("assignTitle") var title: String?,
    var content: String? = null,
    var positiveText: String? = "확인",
    var negativeText: String? = null,
    val progress: Boolean = false,
) {
    SHIP_DELETE("배송지를 삭제하시겠습니까?", null, "삭제", "취소"),
    PAYMENT_FAIL("결제에 실패했습니다."),
    PAYMENT_PROGRESS("결제 진행 중입니다.", progress = true),
    CANCEL_PROGRESS("예약 취소 중입니다.", progress = true),
    CANNOT_CANCEL("취소할 수 없는 상품입니다."),
    ERROR_SHARE("공유할 수 없습니다."),
    CONTENT_LIKE("찜 목록에 추가되었습니다."),
    PRODUCT_INSPECTION("상품 점검 중입니다."),
    REGISTER_DISTRICT(null, null, "등록", "취소"),
    LOCATION("위치 권한이 필요합니다.", null, "설정", "취소");

    fun setTitle(text: String?) {
        title = text
    }
}

/** What a dialog's buttons do. */
interface PaymentDialogListener {
    fun onShow()
    fun cancel()
    fun onPositive()
}

/** How long a progress dialog may stay, in seconds. */
class LoadingDialogParams(val timeoutSeconds: Int)

/** Shows one dialog of a [PaymentDialogType] at a time. */
class PaymentDialogManager {
    var dialog: Dialog? = null
        private set

    /** [listener]: a [PaymentDialogListener], or a function run by the positive button. */
    fun show(context: Context, dialogType: PaymentDialogType, listener: Any? = null) {
        dismiss()
        val positive: () -> kotlin.Unit = when (listener) {
            is PaymentDialogListener -> listener::onPositive
            is Function0<*> -> { { listener.invoke() } }
            else -> { {} }
        }
        val builder = AlertDialog.Builder(context).setTitle(dialogType.title).setMessage(dialogType.content)
        dialog = if (dialogType.progress) {
            builder.setView(ProgressBar(context)).setCancelable(false).create()
        } else {
            builder.setPositiveButton(dialogType.positiveText) { _, _ -> positive() }
                .apply { dialogType.negativeText?.let { text -> setNegativeButton(text) { _, _ -> (listener as? PaymentDialogListener)?.cancel() } } }
                .create()
        }.also {
            it.show()
            (listener as? PaymentDialogListener)?.onShow()
        }
    }

    fun show(context: Context, dialogType: PaymentDialogType, onPositive: () -> kotlin.Unit) =
        show(context, dialogType, onPositive as Any)

    fun dismiss() {
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }
}
