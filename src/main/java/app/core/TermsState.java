package app.core;

import kotlinx.coroutines.CoroutineScope;

/** The terms version the user accepted, and the requirements that prompt when it changes. */
public final class TermsState {
    public static final TermsVersion DEFAULT_VERSION = TermsVersion.V1;

    public TermsVersion acceptedVersion = DEFAULT_VERSION;
    // the terms session's registry (TermsAcceptance.repository), where the terms requirements listen
    public final ListenerRegistry listenerRegistry;
    // The scope the terms prompt is launched in on a consent click (MultiLambda kind 4).
    public CoroutineScope scope;

    public TermsState(ListenerRegistry listenerRegistry) {
        this.listenerRegistry = listenerRegistry;
    }
}
