package app.core;

/**
 * The kinds of analytics consent, in the order the consent string lists them (the analytics
 * SDK's consent types).
 */
public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION
}
