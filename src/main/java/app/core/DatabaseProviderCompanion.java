package app.core;

/** DatabaseProvider's companion: it holds nothing. */
public final class DatabaseProviderCompanion {
}
