package app.core;

import androidx.window.extensions.layout.WindowLayoutComponent;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi2;

/** The window layout backend for window extensions of vendor API level 2 and up. */
public final class WindowBackendApi2 extends WindowBackend {
    public WindowBackendApi2(WindowLayoutComponent component, ClassLoaderAdapter adapter) {
        super(new ExtensionWindowBackendApi2(component, adapter.adapter));
    }
}
