package app.core;

/** Whether crash reports are switched off however the user chose (an obscured build). */
public final class CrashReportSettings {
    public final boolean areCrashReportsDisabledByObscure;

    public CrashReportSettings(boolean areCrashReportsDisabledByObscure) {
        this.areCrashReportsDisabledByObscure = areCrashReportsDisabledByObscure;
    }
}
