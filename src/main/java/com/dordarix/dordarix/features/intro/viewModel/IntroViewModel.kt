/*
 * Exposes a single introState stream carrying ui2 values for the intro feature.
 */
package com.dordarix.dordarix.features.intro.viewModel

import com.google.internal.c00
import com.google.internal.ui2
import com.google.internal.vw4

class IntroViewModel : c00() {
    val introState = vw4<ui2>()
}
