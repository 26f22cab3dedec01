package app.core;

/** The user's analytics choice, as the app's modules know it (AnalyticsConsentManager). */
public interface AnalyticsConsent {
}
