package com.dordarix.dordarix.features.review

import com.dordarix.standin.StandInTestSupport

/** The review screens' tests: a fresh API stand-in and the app's graph, a signed-in user, waiting for the screen. */
object ReviewTestSupport : StandInTestSupport(fresh = true)
