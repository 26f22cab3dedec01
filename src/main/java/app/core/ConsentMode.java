package app.core;

/**
 * The consent scheme in force. V1: legacy consent only; V2: modern analytics consent outside the
 * GDPR, opted in with the toggle; V3: GDPR with modern analytics consent that the toggle alone
 * does not grant.
 */
public enum ConsentMode {
    V1(false, false),
    V2(true, true),
    V3(true, false);

    public final boolean isAnalyticsSupported;
    public final boolean isUserOptedIn;

    ConsentMode(boolean isAnalyticsSupported, boolean isUserOptedIn) {
        this.isAnalyticsSupported = isAnalyticsSupported;
        this.isUserOptedIn = isUserOptedIn;
    }
}
