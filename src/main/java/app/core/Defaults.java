/*
 * One shared immutable empty list, on which add throws UnsupportedOperationException.
 */
package app.core;

import java.util.Collections;
import java.util.List;

public final class Defaults {
    public static final List EMPTY = Collections.emptyList();

    private Defaults() {}
}
