package dralalio.launcher.secretcmd;

/** A secret command that could not run; its message is shown to the user. */
public final class SecretCommandException extends Exception {
    public SecretCommandException(String message) {
        super(message);
    }
}
