package app.core;

/** A row of FontPreview: a font variant the font picker offers, by the font's id and variant. */
public final class PreviewAction {
    public final String id;
    public final String variant;

    public PreviewAction(String id, String variant) {
        this.id = id;
        this.variant = variant;
    }
}
