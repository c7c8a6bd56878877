package com.dordarix.dordarix.features.browse

import com.dordarix.standin.StandInTestSupport

/** The browse screens' tests: the API stand-in and the app's graph, a signed-in user, waiting for the screen. */
object BrowseTestSupport : StandInTestSupport(fresh = false)
