package app.core;

import android.content.Intent;
import android.net.Uri;

import dralalio.launcher.R;

import java.util.Locale;

/** The "Terms of service" settings row: opens the terms of the given version. */
public final class TermsClickListener implements PreferenceClickListener {
    public final int kind;
    public final BaseSettingsItem owner;
    public final Version version;

    public TermsClickListener(int kind, BaseSettingsItem owner, Version version) {
        this.kind = kind;
        this.owner = owner;
        this.version = version;
    }

    @Override
    public boolean accept(PreferenceClick event) {
        // The address names the version: .../v1 or .../v2.
        String address = owner.context.getString(R.string.terms_of_service_versioned_link, version.name().toLowerCase(Locale.ROOT));
        IntentLauncher.open(new Intent(Intent.ACTION_VIEW, Uri.parse(address)), owner.context, event.view);
        return false;
    }
}
