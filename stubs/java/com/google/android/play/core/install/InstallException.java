package com.google.android.play.core.install;

// Stand-in for Play Core's in-app update error (the library is not on Maven Central): the update
// request failed with the given install error code (-9: the API is not available).
public class InstallException extends Exception {
    public InstallException(int errorCode) {
        super("Install Error(" + errorCode + ")");
    }
}
