package app.core;

import java.util.ArrayList;
import java.util.List;

/** The items a list shows, whether any delivery came yet, and the mood it is shown in. */
public final class ItemListState implements ItemSink {
    public List items = new ArrayList();
    public boolean initialized;
    public Sentiment sentiment = Sentiment.NEUTRAL;

    public static List toItemList(Iterable items) {
        List list = new ArrayList();
        for (Object item : items) {
            list.add(item);
        }
        return list;
    }
}
