package app.core;

import dralalio.launcher.R;

/** The "Terms of service" settings row: opens the terms of the given version. */
public final class TermsClickListener implements Predicate {
    public final int kind;
    public final BaseSettingsItem owner;
    public final Version version;

    public TermsClickListener(int kind, BaseSettingsItem owner, Version version) {
        this.kind = kind;
        this.owner = owner;
        this.version = version;
    }

    @Override
    public boolean accept(Event2 event) {
        IntentLauncher.open(TermsLinks.intent(owner.context, R.string.terms_of_service_link, version), owner.context, event.view);
        return false;
    }
}
