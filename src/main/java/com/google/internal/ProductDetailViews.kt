package com.google.internal

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dordarix.dordarix.R

/** Binding of `final_price_count_layout`: the chosen count [b] and the final price [d]. */
class bY(root: View) : SimpleDataBinding(root) {
    @JvmField val b: TextView = root.requireViewById(R.id.countText)
    @JvmField val d: TextView = root.requireViewById(R.id.priceText)
}

/**
 * Binding of `layout_product_info_header`: back button [c], info icon [d], title [e]; [b] shows the
 * divider under the header and [c] the back button.
 */
class Lp0(root: View) : SimpleDataBinding(root) {
    @JvmField val c: ImageView = root.requireViewById(R.id.backButton)
    @JvmField val d: ImageView = root.requireViewById(R.id.infoIcon)
    @JvmField val e: TextView = root.requireViewById(R.id.headerTitle)
    private val divider: View = root.requireViewById(R.id.headerDivider)

    fun b(visibleDivider: Boolean) {
        divider.visibility = if (visibleDivider) View.VISIBLE else View.GONE
    }

    fun c(visibleBack: Boolean) {
        c.visibility = if (visibleBack) View.VISIBLE else View.GONE
    }
}

/**
 * Binding of `layout_product_toolbar`: back [b], product name [c], favourite [d], share [e]; [f] is
 * whether the product is a favourite, set with [b] (the favourite icon follows it).
 */
class Vp0(root: View) : SimpleDataBinding(root) {
    @JvmField val b: ImageView = root.requireViewById(R.id.backButton)
    @JvmField val c: TextView = root.requireViewById(R.id.productName)
    @JvmField val d: ImageView = root.requireViewById(R.id.favoriteButton)
    @JvmField val e: ImageView = root.requireViewById(R.id.shareButton)
    @JvmField var f: Boolean? = null

    fun b(isSelected: Boolean) {
        f = isSelected
        d.isSelected = isSelected
        d.setImageResource(if (isSelected) R.drawable.detail_btn_04_like_s else R.drawable.detail_btn_04_like_g)
    }
}

/** Clicks on the stay detail's tool bar buttons, one tap at a time. */
object ViewClickUtils {
    fun setClickListener(view: View, action: () -> Unit) = view.setOnSingleClickListener { action() }
}

/**
 * The app's text styles, named by type ("large_title7", "title2", "label5", "body9"): the family sets
 * the weight, and within a family a higher number is a smaller size.
 */
object eH1 {
    private val families = mapOf(
        "large_title" to (28 to true),
        "title" to (22 to true),
        "label" to (17 to true),
        "body" to (17 to false),
    )

    fun b(view: TextView, type: String) {
        val family = type.trimEnd { it.isDigit() }
        val (largest, bold) = families[family] ?: return
        val step = type.substring(family.length).toIntOrNull() ?: 1
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, (largest - (step - 1)).coerceAtLeast(10).toFloat())
        view.setTypeface(null, if (bold) Typeface.BOLD else Typeface.NORMAL)
    }
}

/** The text styles of the favourites screen. */
enum class TypographyStyle(val type: String) { LABEL5("label5"), BODY9("body9") }

/** The text styles of the play detail's tabs. */
enum class TextStyle(val type: String) { LABEL1("label1"), LABEL2("label2") }

fun setTypography(view: TextView, type: String) = eH1.b(view, type)

@JvmName("setTypographyOf")
fun TextView.setTypography(type: String) = eH1.b(this, type)

fun TextView.setTextStyle(type: String) = eH1.b(this, type)

/** Gives [view] the style [style] and [colorView] the colour [colorRes]. */
fun applyTextColor(style: TextStyle, view: TextView, colorView: TextView, colorRes: Int) {
    view.setTextStyle(style.type)
    colorView.setTextColorRes(colorRes)
}

fun setTextColorRes(view: TextView, colorRes: Int) = view.setTextColorRes(colorRes)
