package app.core;

// What a measurement record needs from its owner: the state it checks and the logs it warns in.
public final class MeasurementContext {
    public final MeasurementState state;
    public final MeasurementLogs logs;

    public MeasurementContext(MeasurementState state, MeasurementLogs logs) {
        this.state = state;
        this.logs = logs;
    }

    public static void checkNotNull(Object value) {
        java.util.Objects.requireNonNull(value);
    }
}
