/*
 * Thumbnail view that inflates its vO0 binding into itself and is driven by per-item setters.
 * loadImage and loadBadge show or hide binding.e and binding.f, and load a URL only while the view
 * is shown. configure sizes binding.d and wires a click listener on binding.c. setFavoriteIcon
 * picks binding.b's drawable and toggles binding.c.
 */
package com.dordarix.dordarix.core.ui.component.content.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.google.internal.EB
import com.google.internal.Fd0
import com.google.internal.Jo
import com.google.internal.NB1
import com.google.internal.dW0
import com.google.internal.vO0
import com.dordarix.dordarix.core.ui.component.favorite.FavoriteViewModel

class NBThumbnail @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    private val binding = vO0.inflate(LayoutInflater.from(context), this, true)

    private var pendingItem : dW0<out EB,String>? = null

    var favoriteViewModel : FavoriteViewModel? = null

    private var sequenceNumber : Int? = null

    init {
        val thumbnailWidth = 335
        val thumbnailHeight = 63
        val centerVerticalMargin = 22
        val bottomToBottomMargin = 88
        val badgeMargin = 22

        val thumbnailWidthPx = NB1.d(thumbnailWidth)
        val thumbnailHeightPx = NB1.d(thumbnailHeight)
        val centerVerticalMarginPx = NB1.d(centerVerticalMargin)
        val bottomToBottomMarginPx = NB1.d(bottomToBottomMargin)
        val badgeMarginPx = NB1.d(badgeMargin)
    }

    fun loadImage(url : String?,isBest : Boolean){
        binding.e.run {
            // When hidden, no load starts, so the view keeps whatever image it last held.
            isVisible = isBest
            if(isBest){
                Fd0.e(this, url, null, false, false, 30)
            }
        }
    }

    fun loadBadge(url : String?, visible : Boolean){
        binding.f.run {
            // This follows the same pattern as loadImage, driven by visible.
            isVisible = visible
            if(visible){
                Fd0.e(this, url, null, false, false, 30)
            }
        }
    }

    /**
     * Width and height are nullable but are unwrapped with !!, so null for either throws
     * NullPointerException. centerVerticalMargin goes to Fd0.f without NB1.d conversion.
     */
    fun configure(context: Context,thumbnailWidth : Int?,thumbnailHeight: Int?,centerVerticalMargin : Int) {

        binding.run {
            d.run {
                layoutParams = ConstraintLayout.LayoutParams(
                    NB1.d(thumbnailWidth!!),
                    NB1.d(thumbnailHeight!!)
                )
                Fd0.f(this, centerVerticalMargin)
            }

            // The listener is created with this thumbnail view as its second argument.
            c.setOnClickListener(Jo(1, this@NBThumbnail))
            executePendingBindings()
        }
    }

    fun setFavoriteIcon(isFavorite : Boolean?){
        binding.run {
            // Null hides container c; true or false picks one of two drawable ids for b and shows
            // c.
            isFavorite?.let {
                b.setImageResource(
                    if(isFavorite) 2131231088
                    else 2131231089
                )
                c.isVisible = true
            }?: run {
                c.isVisible = false
            }
        }
    }

    fun setSequence(sequence : Int){
        sequenceNumber = sequence
    }


    companion object {

        const val DEFAULT_VALUE = 0

    }

}
