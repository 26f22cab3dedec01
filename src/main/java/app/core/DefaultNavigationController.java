package app.core;

import kotlin.jvm.functions.Function1;

/** A navigation stack that tells its listeners of each change. */
public interface DefaultNavigationController extends NavigationController {
    // Called with the top entry (null when the stack is empty) after each change.
    void addListener(Function1 listener);
}
