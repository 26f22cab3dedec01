/*
 * Implements the library's backend interface by forwarding each method it overrides, unchanged, to
 * a backend wrapped at construction. The public no-argument constructor wraps the level-0
 * extension backend. Subclasses pass a higher level's backend through the package-private
 * constructor, so this type's behaviour comes entirely from the delegate.
 */
package app.core;

import android.content.Context;

import androidx.core.util.Consumer;
import androidx.window.layout.SupportedPosture;
import androidx.window.layout.WindowLayoutInfo;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi0;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * The window layout backend over the device's window extensions: androidx.window's, for the vendor
 * API level of the subclass; this base reports no folding features.
 */
public class WindowBackend implements androidx.window.layout.adapter.WindowBackend {
    /**
     * Final, so the extension level is fixed for the object's life.
     */
    private final androidx.window.layout.adapter.WindowBackend backend;

    public WindowBackend() {
        this(new ExtensionWindowBackendApi0());
    }

    /**
     * Package-private, so only classes in this package, such as the level subclasses, can choose
     * the delegate.
     */
    WindowBackend(androidx.window.layout.adapter.WindowBackend backend) {
        this.backend = backend;
    }

    @Override
    public void registerLayoutChangeCallback(Context context, Executor executor, Consumer<WindowLayoutInfo> callback) {
        // The callback goes straight to the delegate, so unregistering must pass the same Consumer
        // instance.
        backend.registerLayoutChangeCallback(context, executor, callback);
    }

    @Override
    public void unregisterLayoutChangeCallback(Consumer<WindowLayoutInfo> callback) {
        backend.unregisterLayoutChangeCallback(callback);
    }

    @Override
    public boolean hasRegisteredListeners() {
        return backend.hasRegisteredListeners();
    }

    @Override
    public List<SupportedPosture> getSupportedPostures() {
        return backend.getSupportedPostures();
    }

    @Override
    public WindowLayoutInfo getCurrentWindowLayoutInfo(Context context) {
        return backend.getCurrentWindowLayoutInfo(context);
    }
}
