/*
 * Holds one ControllerHolder reference and adds no behavior.
 */
package app.core;

public final class ControllerOwner {
    public final ControllerHolder controller;

    public ControllerOwner(ControllerHolder controller) {
        this.controller = controller;
    }
}
