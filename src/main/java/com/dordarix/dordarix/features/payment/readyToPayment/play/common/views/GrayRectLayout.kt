/*
 * A titled card that shows either a coupon row (CouponSpace) or a point row
 * (EditAndRightBtnSpace), chosen once from an XML attribute when the view is built. Most methods
 * take an integer type and compare it with the LayoutType ordinals, Coupon being 0 and Point being
 * 1, then forward to the matching child. A value that matches neither does nothing in those
 * methods. The empty-state methods restyle the children through their bindings and turn off their
 * click flags, and the rest text below the row is shown or hidden separately.
 */
package com.dordarix.dordarix.features.payment.readyToPayment.play.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.internal.Styleable
import com.google.internal.setTextColorRes
import com.dordarix.dordarix.R

class GrayRectLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    enum class LayoutType {
        Coupon,
        Point
    }

    /**
     * These are assigned only in setView, which runs only when attrs is non-null. A view built in
     * code without attributes leaves them unset, and any method below that reads them then throws.
     */
    lateinit var couponTitle: TextView
    lateinit var textSpace: CouponSpace
    lateinit var editSpace: EditAndRightBtnSpace
    lateinit var restText: TextView
    lateinit var dividerView: View

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, Styleable.GrayRectLayout)
            // Reads the first attribute of the styleable as the layout type, falling back to
            // Coupon (0) when it is absent. The array is recycled before setView because this one
            // value is all that is needed from it.
            val viewType = typedArray.getInt(0, LayoutType.Coupon.ordinal)
            typedArray.recycle()
            setView(viewType)
        }
    }

    private fun setView(type: Int) {
        // Inflate the layout file and initialize the members
        val inflater = LayoutInflater.from(context)
        // The layout is attached straight to this view so the lookups below can find its children.
        // Each requireViewById call throws if its id is missing from the layout.
        inflater.inflate(R.layout.layout_coupon_total, this, true)

        couponTitle = requireViewById(R.id.coupon_title)
        val layout = findViewById<ConstraintLayout>(R.id.coupon_space_layout)
        textSpace = requireViewById(R.id.coupon_space)
        editSpace = requireViewById(R.id.coupon_edit_space)
        restText = requireViewById(R.id.rest_text)
        dividerView = requireViewById(R.id.coupon_divide_bar)

        // Set the view based on the type
        if (type == LayoutType.Coupon.ordinal) {
            couponTitle.text = "쿠폰"
            textSpace.visibility = VISIBLE
            editSpace.visibility = GONE
        } else if (type == LayoutType.Point.ordinal) {
            couponTitle.text = "포인트"
            textSpace.visibility = GONE
            editSpace.visibility = VISIBLE
        }
    }

    /**
     * For Coupon, greys the background and shows the empty coupon text and button title. For
     * Point, repeats the steps of EditAndRightBtnSpace.setEmptyTextGray4Layout on its binding and
     * adds a no-points hint.
     */
    fun applyEmptyState(type: Int) {
        if (type == LayoutType.Coupon.ordinal) {
            textSpace.binding.couponSpaceBackground.setBackgroundResource(R.drawable.gray8_gray8_radius4)
            textSpace.binding.couponSpaceBtn.setEmptyBtn("쿠폰 선택")
            textSpace.setTextCouponSpace(textSpace.context.getString(R.string.text_coupon_title_empty))
        } else if (type == LayoutType.Point.ordinal) {
            editSpace.type = EditAndRightBtnSpace.EditSpaceState.EMPTY_TEXT_GRAY4
            editSpace.binding.couponEditSpaceBackground.setBackgroundResource(R.drawable.gray8_gray8_radius8)
            editSpace.binding.couponEditSpaceBtn.setEmptyBtn("전액 사용")
            editSpace.binding.couponEditSpaceText.apply {
                setText("")
                setTextColorRes(R.color.gray_4)
                hint = "사용 가능한 포인트가 없습니다."
                isFocusable = false
                isFocusableInTouchMode = false
            }
            editSpace.setIsClickable(false)
        }
    }

    fun getCouponSpaceText(): String{
        return textSpace.getCouponSpaceText()
    }
    fun getEditText(): EditText {
        return editSpace.getEditText()
    }

    /**
     * Reports only the coupon row's flag; the point row's flag is read through
     * getIsClickableEditSpace.
     */
    fun getIsClickable() : Boolean{
        return textSpace.getIsClickable()
    }

    fun getIsClickableEditSpace() : Boolean{
        return editSpace.getIsClickable()
    }

    fun setTitleForType(type: Int, title: String) {
        if (type == LayoutType.Coupon.ordinal) {
            textSpace.setCouponBtnTitle(title)
        } else if (type == LayoutType.Point.ordinal) {
            editSpace.setCouponBtnTitle(title)
        }
    }

    fun setClickForType(type: Int, clickEvent: () -> Unit) {
        if (type == LayoutType.Coupon.ordinal) {
            textSpace.setClickEventToBtn(clickEvent)
        } else if (type == LayoutType.Point.ordinal) {
            editSpace.setClickEventToBtn(clickEvent)
        }
    }

    fun setColorSpaceText(isWhite: Boolean) {
        textSpace.setColorSpaceText(isWhite)
    }

    fun setEditHintText(text: String){
        editSpace.setEditHint(text)
    }

    fun setEditText(text: String){
        editSpace.setEditText(text)
    }

    /**
     * The button title is set here and again by setEmptyBtn inside applyEmptyState, both times to
     * the same text. The rest text is hidden for any type, including values that match no branch.
     */
    fun setEmptyLayout(type: Int) {
        if (type == LayoutType.Coupon.ordinal) {
            setTitleForType(type, "쿠폰 선택")
            applyEmptyState(type)
        } else if (type == LayoutType.Point.ordinal) {
            setTitleForType(type, "전액 사용")
            applyEmptyState(type)
        }
        restText.visibility = GONE
    }
    /**
     * Changes only the coupon row's flag. Handlers that are already registered see the new value
     * on their next forwarded click.
     */
    fun setIsClickable(isClick: Boolean) {
        textSpace.setIsClickable(isClick)
    }

    fun setIsClickableEditSpace(isClick: Boolean) {
        editSpace.setIsClickable(isClick)
    }

    fun setRestText(text: String){
        restText.text = text
    }

    fun setTextCouponSpace(text: String){
        textSpace.setTextCouponSpace(text)
    }
    /**
     * GONE removes the rest text from the layout, so the card shrinks instead of leaving a blank
     * gap.
     */
    fun setVisibleRestText(show: Boolean) {
        restText.visibility = if (show) VISIBLE else GONE
    }
}
