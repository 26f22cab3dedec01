package app.core;

// Verifying for signing in.
public final class SignInMethod extends KeychainState {
}
