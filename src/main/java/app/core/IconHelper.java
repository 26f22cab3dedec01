package app.core;

import android.view.View;
import com.google.android.material.internal.CheckableImageButton;

/** What material's package-private textfield IconHelper does for an end icon, for app code. */
public final class IconHelper {
    private IconHelper() {
    }

    /** Makes the icon clickable, focusable and announced only while it has a listener. */
    public static void setIconClickable(CheckableImageButton iconView, View.OnLongClickListener onLongClickListener) {
        boolean clickable = iconView.hasOnClickListeners();
        boolean longClickable = onLongClickListener != null;
        boolean focusable = clickable || longClickable;
        iconView.setFocusable(focusable);
        iconView.setClickable(clickable);
        iconView.setPressable(clickable);
        iconView.setLongClickable(longClickable);
        iconView.setImportantForAccessibility(focusable
                ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }
}
