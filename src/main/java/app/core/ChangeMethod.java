package app.core;

// Verifying for changing the sign-in method.
public final class ChangeMethod extends KeychainState {
}
