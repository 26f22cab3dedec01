/*
 * The list of permission callbacks that are waiting for an answer.
 */
package app.core;

import java.util.ArrayList;

public final class PermissionCallbacks {
    public final ArrayList<PermissionCallback> callbacks = new ArrayList<>();
}
