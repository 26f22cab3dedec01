package app.core;

/** The onboarding's configuration state, held by Koin for the fragment. */
public final class ConfigViewModel {
}
