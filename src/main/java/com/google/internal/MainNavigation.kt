package com.google.internal

/** The main screen's pages, as the stay checkout names them. */
object MainNavigation {
    object MainPageType {
        val MainPageHomeTypeFragment = com.google.internal.MainPageType.MainPageTypeValues.MainPageHomeTypeFragment
    }
}
