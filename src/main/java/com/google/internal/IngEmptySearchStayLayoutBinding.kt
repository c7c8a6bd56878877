package com.google.internal

import android.view.View

/** Binding of `ing_empty_search_stay_layout`: the stay search's "no results" message. */
class IngEmptySearchStayLayoutBinding(root: View) : SimpleDataBinding(root)
