/*
 * Gives the search field's typed CharSequence as a String.
 */
package app.core;

public final class SearchQueries {
    private SearchQueries() {}

    public static String textOf(SearchQuery query) {
        return query.text.toString();
    }
}
