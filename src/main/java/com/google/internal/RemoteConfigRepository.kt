package com.google.internal

/** The splash's remote configuration; the splash reads Firebase Remote Config itself. */
class RemoteConfigRepository
