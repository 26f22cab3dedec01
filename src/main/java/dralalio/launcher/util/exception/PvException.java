package dralalio.launcher.util.exception;

/** Unchecked: ParamsContinuation declares it on invokeSuspend, which Kotlin declares without throws. */
public class PvException extends RuntimeException {
}
