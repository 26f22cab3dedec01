package app.core;

/** The tip service handed to tip policies (the yearly usage tip takes it but does not use it). */
public final class TipManager {
}
