package app.core;

import androidx.window.layout.WindowInfoTracker;

/** androidx.window's window-info tracker, under the name the backend lookup calls. */
public interface WindowInfoProvider extends WindowInfoTracker {
}
