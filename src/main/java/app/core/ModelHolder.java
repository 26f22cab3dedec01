package app.core;

/** Holds a model until it is cleared. */
public class ModelHolder {
    public Object target;

    public ModelHolder(Object target) {
        this.target = target;
    }

    public void clear() {
        target = null;
    }
}
