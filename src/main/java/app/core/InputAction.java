package app.core;

import kotlin.jvm.functions.Function1;

/** The label that the rename input's text stands for: trimmed; an empty field is the item's own name. */
public final class InputAction implements Function1<String, String> {
    public final String name;

    public InputAction(int kind, String name) {
        this.name = name;
    }

    @Override
    public String invoke(String text) {
        String label = text.trim();
        return label.isEmpty() ? name : label;
    }
}
