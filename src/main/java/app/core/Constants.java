package app.core;

/** The background job component's log tag. */
public final class Constants {
    public static final String TAG = "JobComponent";

    private Constants() {
    }
}
