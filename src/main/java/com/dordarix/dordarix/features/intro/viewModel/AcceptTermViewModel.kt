/*
 * Exposes terms state as a vw4 holding a jo5 of two Int values, alongside an account repository.
 */
package com.dordarix.dordarix.features.intro.viewModel

import com.google.internal.c00
import com.google.internal.jo5
import com.google.internal.m2
import com.google.internal.vw4

class AcceptTermViewModel(val accountRepository: m2) : c00() {
    val termsState = vw4<jo5<Int, Int>>()
}
