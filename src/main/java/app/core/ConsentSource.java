package app.core;

/** Where a consent setting came from; kind is its one-character code in the consent string. */
public enum ConsentSource {
    UNSET('0'),
    MANIFEST('3'),
    INITIALIZATION('4'),
    API('5'),
    TCF('7');

    public final char kind;

    ConsentSource(char kind) {
        this.kind = kind;
    }
}
