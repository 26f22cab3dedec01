package app.core;

/** A source of launcher items (held by SourceHolder and SmartSortGroup). */
public interface ItemSource {
}
