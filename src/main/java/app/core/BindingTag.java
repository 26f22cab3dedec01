/*
 * Wraps a qualifier name, which stays fixed once the tag is built.
 */
package app.core;

/** A definition's qualifier. */
public final class BindingTag {
    public final String name;

    public BindingTag(String name) {
        this.name = name;
    }
}
