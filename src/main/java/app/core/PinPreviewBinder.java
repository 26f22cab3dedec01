/*
 * Fills a preview view's icon and label from the activity's pin request, using the screen density
 * to pick the icon's resolution; the kind chosen at construction picks shortcut or widget.
 */
package app.core;

import android.content.pm.LauncherApps;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.shortcut.AddItemActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Shows a pin request's item in its preview: kind 0 a shortcut's icon and label, kind 1 a widget's preview and name. */
public final class PinPreviewBinder implements Function1<View, Unit> {
    public final AddItemActivity activity;
    public final int kind;

    public PinPreviewBinder(AddItemActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(View view) {
        ImageView icon = view.findViewById(R.id.preview_icon);
        TextView label = view.findViewById(R.id.preview_label);
        LauncherApps.PinItemRequest request = activity.pinItemRequest;
        // densityDpi is passed to both icon loads so the drawable is chosen for this screen's
        // density.
        int density = activity.getResources().getDisplayMetrics().densityDpi;
        // Any kind other than 0 is treated as a widget request.
        if (kind == 0) {
            label.setText(request.getShortcutInfo().getShortLabel());
            icon.setImageDrawable(activity.getSystemService(LauncherApps.class).getShortcutIconDrawable(request.getShortcutInfo(), density));
        } else {
            // The widget's provider info is looked up twice, once for the label and once for the
            // preview image.
            label.setText(request.getAppWidgetProviderInfo(activity).loadLabel(activity.getPackageManager()));
            icon.setImageDrawable(request.getAppWidgetProviderInfo(activity).loadPreviewImage(activity, density));
        }
        return Unit.INSTANCE;
    }
}
