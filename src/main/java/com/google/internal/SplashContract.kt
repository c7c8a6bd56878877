package com.google.internal

/** What the splash screen asks of its view model. */
sealed class SplashEvent {
    /** Run the app's checks (root, installer, signature), then the login state. */
    object CheckApp : SplashEvent()

    /** Skip to the login state. */
    object Proceed : SplashEvent()
}

/** The splash's events as its screen sends them: [hu1.b.a] starts the checks. */
object hu1 {
    object b {
        val a: SplashEvent = SplashEvent.CheckApp
    }
}

/** The splash screen's one state: it shows its logo. */
object SplashState : UiState

typealias lu1 = UiState

/** What the splash's view model hands its screen (side effects). */
sealed class ku1 {
    class a(val a: yM1) : ku1()
    object b : ku1()
    object c : ku1()
    class d(val a: String?) : ku1()
    class e(val a: String?) : ku1()
    class f(val a: String?) : ku1()
    object g : ku1()
    object h : ku1()
    object i : ku1()
}

/** The splash's side effects under the names its view model uses. */
object SplashEffect {
    fun AppNotAvailable(message: String): ku1 = ku1.e(message)
    val NavigateToMain: ku1 = ku1.i
}
