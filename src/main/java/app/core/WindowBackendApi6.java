package app.core;

import androidx.window.extensions.layout.WindowLayoutComponent;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi6;

/** The window layout backend for window extensions of vendor API level 6 and up. */
public final class WindowBackendApi6 extends WindowBackend {
    public WindowBackendApi6(WindowLayoutComponent component, ClassLoaderAdapter adapter) {
        super(new ExtensionWindowBackendApi6(component, adapter.adapter));
    }
}
