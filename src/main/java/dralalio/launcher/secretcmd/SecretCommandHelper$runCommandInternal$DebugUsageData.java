package dralalio.launcher.secretcmd;

/** The usage data that the debug command reports; so far only its companion is needed. */
public final class SecretCommandHelper$runCommandInternal$DebugUsageData {
    public static final Companion Companion = new Companion();

    private SecretCommandHelper$runCommandInternal$DebugUsageData() {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
