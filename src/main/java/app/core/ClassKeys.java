package app.core;

/** A class's key: its full name, so equal classes give equal keys. */
public final class ClassKeys {
    public final Class<?> type;

    private ClassKeys(Class<?> type) {
        this.type = type;
    }

    public static ClassKeys forClass(Class<?> type) {
        return new ClassKeys(type);
    }

    public String toKey() {
        return type.getName();
    }
}
