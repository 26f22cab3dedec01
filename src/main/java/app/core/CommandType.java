package app.core;

/** A secret command's kind: the word after "/", an optional description, and who may run it. */
public enum CommandType {
    SHORTCUT("shortcut", null, CommandAccess.PUBLIC);

    public final String kind;
    public final String extra;
    public final CommandAccess payload;

    CommandType(String kind, String extra, CommandAccess payload) {
        this.kind = kind;
        this.extra = extra;
        this.payload = payload;
    }
}
