/*
 * The constructor keeps a PackPreview and an icon. Each invoke, given the inflated view, puts the
 * icon into preview_icon and the preview's label into preview_label.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Binds dialog_content_shortcut_preview: the app's label under the pack's icon. */
public final class PreviewDrawingAction implements Function1<View, Unit> {
    public final PackPreview preview;
    public final Drawable icon;

    public PreviewDrawingAction(int kind, PackPreview preview, Drawable icon) {
        this.preview = preview;
        this.icon = icon;
    }

    // A launcher item previews the pack under its label.
    public PreviewDrawingAction(int kind, LauncherItem item, Drawable icon) {
        this(kind, new PackPreview(item.getLabel()), icon);
    }

    /**
     * Both children are looked up by id on each call. The view must contain an ImageView
     * preview_icon and a TextView preview_label, or the cast or a null lookup fails.
     */
    @Override
    public Unit invoke(View view) {
        ((ImageView) view.findViewById(R.id.preview_icon)).setImageDrawable(icon);
        ((TextView) view.findViewById(R.id.preview_label)).setText(preview.label);
        // Unit.INSTANCE meets the Function1<View, Unit> contract.
        return Unit.INSTANCE;
    }
}
