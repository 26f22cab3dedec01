package app.core;

import dralalio.launcher.util.exception.ParseServerResponseException;

/** Turns a backend's HTTP answer into the value that the caller asked for. */
public interface Tags {
    Object parseResponse(HttpResponse response, JsonCodec json) throws ParseServerResponseException;
}
