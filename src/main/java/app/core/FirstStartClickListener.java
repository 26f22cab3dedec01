package app.core;

import android.view.View;

/** Clicks on the onboarding: 0 the opt-in row toggles its checkbox, 1 declining leaves the launcher. */
public final class FirstStartClickListener implements View.OnClickListener {
    public final FirstStartFragment fragment;
    public final int kind;

    public FirstStartClickListener(FirstStartFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            fragment.getAnalyticsOptInCheckbox().toggle();
        } else {
            // nothing is stored, so the onboarding shows again on the next start
            fragment.requireActivity().finish();
        }
    }
}
