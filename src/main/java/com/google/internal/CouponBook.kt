package com.google.internal

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.databinding.ViewDataBinding
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.coupon.couponBook.viewmodel.CouponBookViewModel
import com.dordarix.model.rp.RpCoupon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch

/** The coupon book's base: a binding screen whose back key runs [d_3] where it is set. */
abstract class F80 : BaseActivity<ViewDataBinding>() {
    var d_3: (() -> kotlin.Unit)?
        get() = onBackAction
        set(value) {
            onBackAction = value
        }
}

/** The coupon book's back action: it closes with the closing slide. */
class In(@Suppress("UNUSED_PARAMETER") index: Int, private val activity: android.app.Activity) : () -> kotlin.Unit {
    override fun invoke() {
        activity.finish()
        O2.f(activity)
    }
}

/** What the coupon book sends: the coupon book's events (none written yet). */
interface CouponBookEvent

/** A screen's state that holds its content [a]. */
class ContentState(val a: CouponBookData) : UiState

/** The coupon book: [Empty] with the message shown instead of a list ([Empty.a] null until read), or [b] its coupons. */
sealed class CouponBookData {
    class Empty(val a: String?) : CouponBookData()

    /** The usable coupons [a], the used or expired ones [b]. */
    class b(val a: List<bE>, val b: List<bE>) : CouponBookData()
}

/** A coupon of the coupon book: the user's coupon [a], its conditions shown ([b]). */
data class bE(val a: RpCoupon, val b: Boolean)

/** What the coupon book's view model hands its screen: [a] a failure, [b] opening the coupon registration. */
sealed class FE {
    class a(val a: yM1) : FE()

    object b : FE() {
        val a: FE get() = this
    }
}

/**
 * `BaseViewModel<E>` as the coupon book names its parts: its [ContentState] store [e_3], the effects [i],
 * and [e] hands the screen an effect.
 */
abstract class ContentStateViewModel<E> : EventViewModel<E>() {
    @Suppress("UNCHECKED_CAST")
    val e_3: MviStore<ContentState> by lazy { MviStore(uiState as StateFlow<ContentState>) }

    val i: Flow<Any> get() = effect

    fun e(effect: Any) = setEffect(effect)
}

/** Reads the coupon book into the view model's state; a failure goes to the screen. */
class jE(private val model: CouponBookViewModel, @Suppress("UNUSED_PARAMETER") continuation: TC<*>?) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        BM1.b { model.repository.couponBook() }
            .catch { model.e(FE.a(BM1.c(it))) }
            .collect { rp ->
                val usable = rp.data?.activatedCoupons.orEmpty().map { bE(it, false) }
                val spent = rp.data?.inactivatedCoupons.orEmpty().map { bE(it, false) }
                model.setState {
                    ContentState(
                        if (usable.isEmpty() && spent.isEmpty()) CouponBookData.Empty(AppGraph.application.getString(R.string.coupon_book_empty))
                        else CouponBookData.b(usable, spent)
                    )
                }
            }
    }
}

/** Shows or hides the conditions of the tapped coupon [coupon]. */
class kE(private val model: CouponBookViewModel, private val coupon: bE, @Suppress("UNUSED_PARAMETER") continuation: TC<*>?) :
    suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.setState { state ->
            val book = (state as ContentState).a as? CouponBookData.b ?: return@setState state
            fun List<bE>.toggled() = map { if (it.a.pk == coupon.a.pk) it.copy(b = !it.b) else it }
            ContentState(CouponBookData.b(book.a.toggled(), book.b.toggled()))
        }
    }
}

/** The coupon book's screen. */
object EE {
    @Composable
    fun a(data: CouponBookData, onBack: () -> kotlin.Unit, onRegister: () -> kotlin.Unit, onCoupon: (bE) -> kotlin.Unit) {
        Column(Modifier.fillMaxSize().background(colorResource(R.color.coupons_background))) {
            Row(
                Modifier.fillMaxWidth().height(56.dp).background(colorResource(R.color.coupons_surface)).padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text("〈", Modifier.clickable(onClick = onBack).padding(end = 16.dp), fontSize = 18.sp)
                Text(stringResource(R.string.coupon_book_title), Modifier.weight(1f), fontSize = 18.sp, fontWeight = FontWeight.Bold)
                Text(stringResource(R.string.coupon_register_title), Modifier.clickable(onClick = onRegister), color = colorResource(R.color.coupons_accent))
            }
            when (data) {
                is CouponBookData.Empty -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(data.a.orEmpty(), color = colorResource(R.color.coupons_subtext))
                }
                is CouponBookData.b -> LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    item { Section(stringResource(R.string.coupon_book_usable, data.a.size)) }
                    items(data.a) { Coupon(it, true, onCoupon) }
                    item { Section(stringResource(R.string.coupon_book_spent, data.b.size)) }
                    items(data.b) { Coupon(it, false, onCoupon) }
                }
            }
        }
    }

    @Composable
    private fun Section(title: String) = Text(title, Modifier.padding(top = 8.dp), fontWeight = FontWeight.Bold)

    @Composable
    private fun Coupon(item: bE, usable: Boolean, onCoupon: (bE) -> kotlin.Unit) {
        val coupon = item.a.coupon
        val text = if (usable) colorResource(R.color.coupons_text) else colorResource(R.color.coupons_subtext)
        Column(
            Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(8.dp)).clickable { onCoupon(item) }.padding(16.dp)
        ) {
            Text(discount(coupon), color = if (usable) colorResource(R.color.coupons_accent) else text, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Text(coupon?.couponName.orEmpty(), color = text)
            Text(item.a.availablePeriod.orEmpty(), color = colorResource(R.color.coupons_subtext), fontSize = 12.sp)
            if (item.b) Text(coupon?.coupon_notice.orEmpty(), Modifier.padding(top = 8.dp), color = text, fontSize = 13.sp)
        }
    }

    /** "3,000원" or "10%". */
    fun discount(coupon: RpCoupon.Coupon?): String =
        if (coupon?.isPercent == true) "${coupon.discount_percent?.toInt() ?: 0}%" else "${NumberFormatter.format(coupon?.discount_amount ?: 0)}원"
}
