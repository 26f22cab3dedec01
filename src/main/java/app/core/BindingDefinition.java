package app.core;

import java.util.ArrayList;
import java.util.List;

/** A definition's options: its qualifier tag, the further types it is bound to, and whether it is created at start. */
public final class BindingDefinition {
    public BindingTag tag;
    public List<Dependency> dependencies = new ArrayList<>();
    public boolean retained;
}
