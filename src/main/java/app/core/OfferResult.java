package app.core;

/** The loaded purchase offers that a plan action carries; no member is read yet. */
public final class OfferResult {
}
