package app.core;

// An item's label state, as the list filters read it.
public final class PairResult {
    public final Label label;

    public PairResult(Label label) {
        this.label = label;
    }

    public static final class Label {
        public final boolean hidden;

        public Label(boolean hidden) {
            this.hidden = hidden;
        }
    }
}
