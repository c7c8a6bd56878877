package com.google.internal

/** What the search bar shows: the search icon, the editing cancel button, nothing, or a location part. */
enum class SearchBarType { NORMAL, EDITING, EMPTY, LOCATION }

/** The search bar's frame: the plain grey one or the one stroked in the primary colour. */
enum class SearchBarStyleType { DEFAULT, STROKE_PRIMARY }

/** The Compose search bar's names for [SearchBarType] and [SearchBarStyleType]. */
typealias SearchBarState = SearchBarType
typealias SearchBarStyle = SearchBarStyleType
