package com.google.internal

/** Base of a JWT payload: its issuer and issued-at time. */
open class Ri0(val a: String, val b: Long)
