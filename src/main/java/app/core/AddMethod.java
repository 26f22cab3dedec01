package app.core;

// Verifying for adding a sign-in method.
public final class AddMethod extends KeychainState {
}
