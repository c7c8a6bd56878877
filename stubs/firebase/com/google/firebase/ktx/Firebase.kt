/*
 * Stand-in for com.google.firebase.ktx.Firebase of firebase-common-ktx before 21 (the served 21.0.0 has
 * none): the receiver of the served Kotlin extensions such as com.google.firebase.remoteconfig.ktx
 * .remoteConfig (firebase-config 21.5.0), which hand on to the real FirebaseRemoteConfig.
 */
package com.google.firebase.ktx

object Firebase
