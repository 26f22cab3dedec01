package app.core;

import java.util.ArrayList;
import java.util.List;

/** The settings' extras while they are put together. */
public final class ExtrasBuilder {
    public String label;
    public String extras;
    public final List<RuleItem> rules = new ArrayList<>();
}
