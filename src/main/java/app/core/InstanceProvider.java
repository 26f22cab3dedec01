package app.core;

/** Supplies an instance on each call (a factory in the dependency graph). */
public interface InstanceProvider {
    Object get();
}
