package app.core;

/** The terms version the user accepted, and the requirements that prompt when it changes. */
public final class TermsState {
    public static final TermsVersion DEFAULT_VERSION = TermsVersion.V1;

    public TermsVersion acceptedVersion = DEFAULT_VERSION;
    public final ListenerRegistry listenerRegistry = new ListenerRegistry();
}
