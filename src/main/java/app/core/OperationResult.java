package app.core;

/** A remote operation's status; code 0 is success. */
public final class OperationResult {
    public final int code;

    public OperationResult(int code) {
        this.code = code;
    }
}
