package app.core;

/** One credited work on the licences screen: its key, name, author and licence text. */
public final class LicenseEntry {
    public final String key;
    public final String title;
    public final String author;
    public final CharSequence text;

    public LicenseEntry(String key, String title, String author, CharSequence text) {
        this.key = key;
        this.title = title;
        this.author = author;
        this.text = text;
    }
}
