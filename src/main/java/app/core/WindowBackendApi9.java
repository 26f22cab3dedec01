package app.core;

import androidx.window.extensions.layout.WindowLayoutComponent;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi9;

/** The window layout backend for window extensions of vendor API level 9 and up. */
public final class WindowBackendApi9 extends WindowBackend {
    public WindowBackendApi9(WindowLayoutComponent component, ClassLoaderAdapter adapter) {
        super(new ExtensionWindowBackendApi9(component, adapter.adapter));
    }
}
