package app.core;

/** The text typed into the home screen's search field. */
public final class SearchQuery {
    public final CharSequence text;

    public SearchQuery(CharSequence text) {
        this.text = text;
    }
}
