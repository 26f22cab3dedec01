/*
 * Turns a backend response body into a value, as op selects. Only op 25 is handled: it decodes an
 * AnalyticsConsent record from JSON, and any other op throws.
 */
package app.core;

import dralalio.launcher.backend.analytics.consent.model.AnalyticsConsent;
import dralalio.launcher.util.exception.ParseServerResponseException;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;

/** Reads a backend answer; op selects the expected content. */
public final class LogUtil implements Function1<String, Object> {
    public final int op;

    public LogUtil(int op) {
        this.op = op;
    }

    @Override
    public Object invoke(String body) {
        switch (op) {
            case 25:
                // The consent backend answers with the record it stored.
                try {
                    return Json.Default.decodeFromString(AnalyticsConsent.Companion.serializer(), body);
                } catch (IllegalArgumentException e) {
                    throw new ParseServerResponseException("not a consent record: " + body, e);
                }
            default:
                // Every op other than 25 ends here.
                throw Preconditions.create(op);
        }
    }

    // WorkManager's logger
    public static androidx.work.Logger get() {
        return androidx.work.Logger.get();
    }
}
