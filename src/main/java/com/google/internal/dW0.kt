package com.google.internal

typealias dW0<A, B> = Pair<A, B>
