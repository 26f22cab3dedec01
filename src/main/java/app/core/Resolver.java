package app.core;

// A resolver that opens sessions from a pair of strings.
public abstract class Resolver {
    public abstract boolean isBlank(String str);

    public abstract Outcome createSession(String str, String str2);
}
