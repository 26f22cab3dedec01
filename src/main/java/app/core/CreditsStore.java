package app.core;

/** The theme registry. */
public class CreditsStore {
}
