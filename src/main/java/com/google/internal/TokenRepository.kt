package com.google.internal

/** The session's tokens, kept in [localSource]. */
class TokenRepository(val localSource: NBToken)
