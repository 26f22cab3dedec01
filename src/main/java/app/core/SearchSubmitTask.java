package app.core;

import dralalio.launcher.ui.HomeActivity;

/** A search-field submit on the home screen: the query, where it was typed and the search state. */
public final class SearchSubmitTask {
    public final SearchQuery query;
    public final HomeActivity activity;
    public final SearchModeHost host;
    public final CommandContext commandContext;

    public SearchSubmitTask(SearchQuery query, HomeActivity activity, SearchModeHost host, CommandContext commandContext) {
        this.query = query;
        this.activity = activity;
        this.host = host;
        this.commandContext = commandContext;
    }
}
