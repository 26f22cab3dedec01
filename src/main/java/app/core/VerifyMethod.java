package app.core;

// The ways an account can be verified; the sign-in, change and add dialogs offer each.
public enum VerifyMethod {
    GOOGLE,
    EMAIL
}
