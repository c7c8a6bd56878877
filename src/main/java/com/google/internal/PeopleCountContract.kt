package com.google.internal

/** The people count sheet's state: it keeps its model in its view model, so there is one state. */
object PeopleCountState : UiState

/** An event of the people count sheet. */
interface PeopleCountEvent : UiEvent
