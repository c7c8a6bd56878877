package com.google.internal

/** The web screens' repository: the signed-in user's ([FN1]). */
typealias WebRepository = FN1
