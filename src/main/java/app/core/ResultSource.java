package app.core;

/** Hands back a result that is already known. */
public interface ResultSource {
    Object getResult();
}
