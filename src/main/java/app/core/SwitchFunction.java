package app.core;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dralalio.launcher.R;

import kotlin.Unit;

/** Kind 11: the analytics opt-in row of the new terms opens the privacy policy of those terms. */
public final class SwitchFunction implements Action {
    public final int kind;
    public final Object captured;

    public SwitchFunction(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public Object invoke(Object clicked) {
        if (kind != 11) {
            throw Preconditions.create(kind);
        }
        View view = (View) clicked;
        String url = view.getContext().getString(R.string.privacy_policy_link);
        IntentLauncher.open(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), view.getContext(), view);
        return Unit.INSTANCE;
    }
}
