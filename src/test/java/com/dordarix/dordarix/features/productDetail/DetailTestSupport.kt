package com.dordarix.dordarix.features.productDetail

import com.google.internal.BM1
import com.dordarix.standin.StandInTestSupport
import kotlinx.coroutines.runBlocking

/** The detail tests' set-up: a fresh API stand-in and the app's graph and network, signed out. */
object DetailTestSupport : StandInTestSupport(fresh = true) {
    /** The message the app shows for a failed call. */
    fun failure(block: suspend () -> Any?): String? = runBlocking { runCatching { block() }.exceptionOrNull()?.let { BM1.c(it).a } }
}
