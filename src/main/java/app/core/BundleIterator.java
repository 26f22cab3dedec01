/*
 * Iterates the key names of a BundleParcelable's bundle by taking the bundle's key-set iterator
 * once, at construction, and delegating to it.
 */
package app.core;

import java.util.Iterator;

/** Walks the keys of a BundleParcelable's bundle. */
public final class BundleIterator implements Iterator<String> {
    private final Iterator<String> keys;

    public BundleIterator(BundleParcelable money) {
        keys = money.bundle.keySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return keys.hasNext();
    }

    @Override
    public String next() {
        return keys.next();
    }
}
