package app.core;

import java.util.List;

/** A "what's new" entry listing several features, each with a title and a message. */
public final class FeatureListChangelogEntry extends ChangelogEntry {
    public final List<ChangelogFeature> features;

    public FeatureListChangelogEntry(List<ChangelogFeature> features) {
        this.features = features;
    }
}
