package app.core;

/** The identity converter that the settings' extras name (ProviderFactory 22); nothing converts through it. */
public final class IdentityConverter {
    public static final IdentityConverter INSTANCE = new IdentityConverter();

    private IdentityConverter() {
    }
}
