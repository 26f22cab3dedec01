package app.core;

import kotlin.jvm.functions.Function1;

/** Sign-in stand-in: holds the job to run once the user is verified; no account service is called. */
public final class Keychain {
    // A suspend () -> Unit, as Kotlin passes one.
    public Function1 job;
}
