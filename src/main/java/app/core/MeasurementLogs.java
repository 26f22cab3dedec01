package app.core;

public final class MeasurementLogs {
    public final MeasurementLogger logger = new MeasurementLogger();

    // App ids are logged quoted, so that an empty one still shows.
    public static String formatAppId(String appId) {
        return "'" + appId + "'";
    }
}
