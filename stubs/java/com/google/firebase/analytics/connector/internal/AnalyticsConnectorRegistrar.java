package com.google.firebase.analytics.connector.internal;

import app.core.AnalyticsHolder;
import app.core.AnalyticsTracker;
import app.core.ServiceContainer;

/**
 * Stand-in for the analytics SDK's connector registrar (the library is not on Maven Central): the
 * connector that it makes is the app's local analytics stand-in, which sends nothing.
 */
public final class AnalyticsConnectorRegistrar {
    private AnalyticsConnectorRegistrar() {}

    public static Object zza(ServiceContainer container) {
        return new AnalyticsHolder(new AnalyticsTracker(container.context));
    }
}
