package com.google.firebase.encoders;

/**
 * Stand-in for the Firebase encoders library's exception (not served by Maven Central): a value
 * that the JSON writer can't encode.
 */
public final class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }

    public EncodingException(String message, Exception cause) {
        super(message, cause);
    }
}
