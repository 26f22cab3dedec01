package app.core;

/** Why the user is asked to pick a verification method: SignInMethod, ChangeMethod or AddMethod. */
public abstract class KeychainState {
}
