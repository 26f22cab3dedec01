package app.core;

/** An update queued on a CreditsStore: a copy of a credits entry's values. */
public final class CreditsUpdate {
    public final String name;
    public final int primaryResourceId;
    public final int secondaryResourceId;
    public final int kind;

    public CreditsUpdate(String name, int primaryResourceId, int secondaryResourceId, int kind) {
        this.name = name;
        this.primaryResourceId = primaryResourceId;
        this.secondaryResourceId = secondaryResourceId;
        this.kind = kind;
    }
}
