package app.core;

import androidx.window.extensions.layout.WindowLayoutComponent;
import androidx.window.layout.SafeWindowLayoutComponentProvider;

/** The device's window layout component, or null where the device has no window extensions. */
public final class WindowLayoutComponentProvider {
    private final SafeWindowLayoutComponentProvider provider;

    public WindowLayoutComponentProvider(ClassLoader loader, ClassLoaderAdapter adapter) {
        this.provider = new SafeWindowLayoutComponentProvider(loader, adapter.adapter);
    }

    public WindowLayoutComponent getWindowLayoutComponent() {
        return provider.getWindowLayoutComponent();
    }
}
