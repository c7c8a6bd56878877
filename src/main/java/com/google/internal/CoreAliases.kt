package com.google.internal

/** The view model's saved state (FavoriteContentViewModel passes it on as `savedStateHandle`). */
typealias yW = androidx.lifecycle.SavedStateHandle
