package app.core;

/** A web search engine; its URL template has one format specifier for the encoded query. */
public final class SearchEngine {
    public final String urlTemplate;

    public SearchEngine(String urlTemplate) {
        this.urlTemplate = urlTemplate;
    }
}
