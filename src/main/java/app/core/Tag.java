package app.core;

/** Something with a label to show; null for none. */
public interface Tag {
    String getLabel();
}
