package app.core;

import dralalio.launcher.R;

/** The "Privacy policy" settings row: opens the policy of the given terms version. */
public final class ContextHolder implements Predicate {
    public final int kind;
    public final BaseSettingsItem owner;
    public final Version version;

    public ContextHolder(int kind, BaseSettingsItem owner, Version version) {
        this.kind = kind;
        this.owner = owner;
        this.version = version;
    }

    @Override
    public boolean accept(Event2 event) {
        IntentLauncher.open(TermsLinks.intent(owner.context, R.string.privacy_policy_link, version), owner.context, event.view);
        return false;
    }
}
