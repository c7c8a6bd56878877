/*
 * Holds the terms repository and one termsState field, parameterised with Int and Int, and
 * declares no methods.
 */
package com.dordarix.dordarix.features.intro.etc.viewModel

import com.google.internal.AcceptTermRepository
import com.google.internal.ez5
import com.google.internal.nc5
import com.google.internal.p30

class AcceptTermViewModel(
    private val repository: AcceptTermRepository,
) : p30() {

    val termsState = nc5<ez5<Int, Int>>()

}
