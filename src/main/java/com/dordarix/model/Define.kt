package com.dordarix.model

// Default number of adults
const val DEFAULT_ADULT_COUNT = 2
// Default number of children
const val DEFAULT_CHILD_COUNT = 0

// Maximum people count
const val MAX_COUNT = 20
