package com.topjohnwu.superuser;

// Stand-in for libsu's exception (the library is not on Maven Central): no root shell could be
// started.
public class NoShellException extends RuntimeException {
    public NoShellException(String message, Throwable cause) {
        super(message, cause);
    }
}
