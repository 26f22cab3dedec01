package app.core;

import android.view.View;
import android.widget.CompoundButton;

import dralalio.launcher.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Fills the enable-setting dialog's content: its switch shows whether the setting is on. */
public final class EnableSettingContent implements Function1<View, Unit> {
    public final boolean enabled;

    public EnableSettingContent(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public Unit invoke(View content) {
        CompoundButton toggle = content.findViewById(R.id.setting_switch);
        toggle.setChecked(enabled);
        // It shows the state only; the setting is changed on its own screen.
        toggle.setClickable(false);
        return Unit.INSTANCE;
    }
}
