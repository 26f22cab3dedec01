package app.core;

public final class DependencyFormatter {
    private DependencyFormatter() {
    }

    // the type's full name, the first part of an index key
    public static String format(Dependency dependency) {
        return dependency.type.getName();
    }
}
