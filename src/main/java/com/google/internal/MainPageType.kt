package com.google.internal

/** The main screen's tabs: their pager position and the path screen tracking reports. */
object MainPageType {
    enum class MainPageTypeValues(val position: Int, val trackingPath: String) {
        MainPageHomeTypeFragment(0, "home"),
        SearchTypeFragment(1, "search"),
        LabTypeFragment(2, "lab"),
        MyPageTypeFragment(3, "my_page")
    }
}

/** [MainPageType]'s tabs under the name the splash and category screens use. */
object ED0 {
    object a {
        val MainPageHomeTypeFragment: MainPageType.MainPageTypeValues? = MainPageType.MainPageTypeValues.MainPageHomeTypeFragment
    }
}
