package app.core;

/** Holds a model until it is cleared; a listener on its navigation may clear it when a screen changes. */
public class ModelHolder {
    public Object target;
    public final NavigationController navigation;

    public ModelHolder(Object target) {
        this(target, null);
    }

    public ModelHolder(Object target, NavigationController navigation) {
        this.target = target;
        this.navigation = navigation;
    }

    public void clear() {
        target = null;
    }
}
