package dralalio.launcher.util;

/** A value that no case of a switch handles. */
public final class SwitchCaseException extends IllegalStateException {
    public SwitchCaseException(Object value) {
        super("Unhandled case: " + value);
    }
}
