package app.core;

import java.util.Iterator;

/** Walks a composite's elements. */
public interface ElementIterator extends Iterator<Element> {
}
