package app.core;

/** Where an ItemLoader puts the items it receives. */
public interface ItemSink {
}
