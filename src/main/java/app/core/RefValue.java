package app.core;

/** The kind of value a ValueRef points to. */
public class RefValue {
}
