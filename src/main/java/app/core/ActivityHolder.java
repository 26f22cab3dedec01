package app.core;

import android.app.Activity;

/** The screen in front, as the activity registry knows it. */
public final class ActivityHolder {
    public static final Companion Companion = new Companion();

    private ActivityHolder() {
    }

    public static final class Companion {
        private Companion() {
        }

        // null when the front screen is not a themed one
        public BaseThemedActivity get() {
            Activity activity = ActivityRegistry.instance.getCurrentActivity();
            return activity instanceof BaseThemedActivity ? (BaseThemedActivity) activity : null;
        }

        // The front screen lays out its content again, with the settings as they now are.
        public void refresh() {
            BaseThemedActivity activity = get();
            if (activity != null && activity.getContentContainer() != null) {
                activity.getContentContainer().requestLayout();
            }
        }
    }
}
