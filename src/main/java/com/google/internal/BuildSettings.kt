package com.google.internal

/** A release build runs the app's integrity checks (root, installer, signature). */
fun isReleaseBuild(buildConfigObject: BuildConfigObject): Boolean = !buildConfigObject.isDev
