package app.core;

import androidx.window.core.ConsumerAdapter;

/** androidx.window's adapter for the extensions' consumers, loaded through loader. */
public final class ClassLoaderAdapter {
    public final ConsumerAdapter adapter;

    public ClassLoaderAdapter(int kind, ClassLoader loader) {
        this.adapter = new ConsumerAdapter(loader);
    }
}
