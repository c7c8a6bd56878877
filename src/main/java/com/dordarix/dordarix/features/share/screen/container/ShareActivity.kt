/*
 * Shows a Compose share screen for an item that the caller passes as a serializable intent extra
 * under "model", and closes at once when no usable item is given. Bp1.b receives the item with
 * three callbacks: one closes the activity, one logs a share click and one shows a message. The
 * click event records the item's url, the chosen share type and a page name taken from the item's
 * house type.
 */
package com.dordarix.dordarix.features.share.screen.container

import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import com.google.internal.Bp1
import com.google.internal.K1
import com.google.internal.Kp1
import com.google.internal.Ma0
import com.google.internal.d6
import com.google.internal.lC
import com.google.internal.qH1
import com.google.internal.xp1

class ShareActivity : Ma0() {

    // Share target handed over by the caller; the screen closes when it is missing
    private val modelLazy = lazy {
        // A missing extra or one of another type yields null, and the null makes the screen call
        // finish instead of drawing.
        intent.getSerializableExtra("model") as? xp1
    }

    override fun initBinding(layoutInflater: LayoutInflater): ViewDataBinding =
        K1.b(layoutInflater)

    companion object {
        private val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (binding as K1).b.setContent {
            qH1.a {
                modelLazy.value?.let {
                    Bp1.b(
                        it,
                        null,
                        {
                            finish()
                        },
                        {
                            // Both casts throw if the callback's argument carries other types.
                            val model = it.b as xp1
                            val shareType = it.c as String
                            val index = DEFAULT_INDEX
                            // Any other house type is logged with an empty position.
                            val position = when (model.houseType) {
                                Kp1.Content -> "item_detail_page"
                                Kp1.Stay -> "stay_detail_page"
                                Kp1.Event -> "event_detail_page"
                                else -> ""
                            }

                            val properties = HashMap<String, Any?>()
                            properties.put("pk", model.url)
                            properties.put("ShareType", shareType)
                            properties.put("Position", position)

                            // Logging is skipped when no analytics client is set.
                            amplitudeAnalyticsUtils.a?.let { amplitude ->
                                d6.n(amplitude, "amp_click_shareicon", properties, 4)
                            }
                        },
                        { message ->
                            lC.e(this@ShareActivity, message)
                        },
                    )
                } ?: finish()
            }
        }
    }
}
