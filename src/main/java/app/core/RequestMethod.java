package app.core;

/** The HTTP methods of the app's backend requests. */
public enum RequestMethod {
    GET, POST, PUT, DELETE
}
