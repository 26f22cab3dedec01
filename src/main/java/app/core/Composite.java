package app.core;

/** Elements taken as one: walked in order, and asked whether they are a single enabled one. */
public interface Composite extends Iterable<Element> {
    @Override
    ElementIterator iterator();

    boolean isSingleEnabled();
}
