package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Drops the preview's image once the preview is removed, so its bitmap can be freed. */
public final class PreviewRemovedListener implements Function0<Unit> {
    private final ImagePreview preview;

    public PreviewRemovedListener(ImagePreview preview) {
        this.preview = preview;
    }

    @Override
    public Unit invoke() {
        preview.image.setImageDrawable(null);
        return Unit.INSTANCE;
    }
}
