package app;

import java.util.function.Consumer;

// A styled list: its page, its entries, and where the entries go after each change.
public final class ListState {
    public final Page page;
    public final EntryStorage widgets;
    public final Consumer<EntryStorage> sink;

    public ListState(Page page, EntryStorage widgets, Consumer<EntryStorage> sink) {
        this.page = page;
        this.widgets = widgets;
        this.sink = sink;
    }
}
