package app.core;

import java.util.List;

/** Picks an icon shape: the first the action accepts, else the first. */
public final class ShapePicker {
    private final List<Shape> shapes;

    public ShapePicker(List<Shape> shapes) {
        this.shapes = shapes;
    }

    public Shape scheduleFor(Action action) {
        for (Shape shape : shapes) {
            if (Boolean.TRUE.equals(action.invoke(shape))) {
                return shape;
            }
        }
        return shapes.get(0);
    }
}
