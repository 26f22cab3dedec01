package app.core;

// An item with how many of it there are; MappingFunction kind 0 maps it to that count.
public final class CountedItem {
    private final int count;

    public CountedItem(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
