package app.core

/** Where the onboarding's intro is. */
sealed interface IntroState

/** The intro has not started. */
object InitialIntroState : IntroState
