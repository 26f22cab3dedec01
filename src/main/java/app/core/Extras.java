package app.core;

import java.util.List;

/** The settings' extras: the label and extras settings' names and the rules. */
public final class Extras {
    public final String label;
    public final String extras;
    public final List<RuleItem> rules;

    public Extras(ExtrasBuilder builder) {
        this.label = builder.label;
        this.extras = builder.extras;
        this.rules = List.copyOf(builder.rules);
    }
}
