package app.core;

/** The address of the privacy policy that the terms-migration prompt links to. */
public final class PrivacyPolicyLink {
    public final String value;

    public PrivacyPolicyLink(String value) {
        this.value = value;
    }
}
