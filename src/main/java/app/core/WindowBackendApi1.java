package app.core;

import androidx.window.extensions.layout.WindowLayoutComponent;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi1;

/** The window layout backend for window extensions of vendor API level 1 and up. */
public final class WindowBackendApi1 extends WindowBackend {
    public WindowBackendApi1(WindowLayoutComponent component, ClassLoaderAdapter adapter) {
        super(new ExtensionWindowBackendApi1(component, adapter.adapter));
    }
}
