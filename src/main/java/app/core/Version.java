package app.core;

/** A version of the terms of service and privacy policy; code counts up from 1. */
public enum Version {
    V1(1),
    V2(2);

    public final int code;

    Version(int code) {
        this.code = code;
    }
}
