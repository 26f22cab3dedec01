package app.core;

/** Marks a bundle of dependencies handed on as one value. */
public interface DependencyHolder {
}
