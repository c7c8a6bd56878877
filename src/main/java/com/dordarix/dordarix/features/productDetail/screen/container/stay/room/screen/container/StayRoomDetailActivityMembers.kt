package com.dordarix.dordarix.features.productDetail.screen.container.stay.room.screen.container

import com.google.internal.LoginRequest

/** What the back key does on the room detail before the screen closes. */
var StayRoomDetailActivity.onBackPressedAction: (() -> Unit)?
    get() = onBackAction
    set(action) {
        onBackAction = action?.let { { it(); finish() } }
    }

/** Asks the user to sign in; [onLoggedIn] runs once the screen is back with the user signed in. */
fun StayRoomDetailActivity.requestLogin(onLoggedIn: () -> Unit) = LoginRequest.request(this, onLoggedIn)
