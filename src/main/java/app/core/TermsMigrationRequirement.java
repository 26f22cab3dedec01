/*
 * Decides whether the terms-migration tip is due and builds its dialog. It answers only for
 * PromptType.TERMS_MIGRATION, and any other type goes to Preconditions.fail. The constructor
 * registers a RequirementListener on the session's repository so changes reach this object.
 */
package app.core;

import app.MultiLambda;

import dralalio.launcher.R;

import kotlinx.coroutines.CoroutineScope;

public final class TermsMigrationRequirement implements Requirement {
    public final CoroutineScope scope;
    public final PromptRepository repository;
    public final TermsAcceptance session;
    public final Preferences preferences;
    public final AnalyticsConsent analyticsConsent;

    public TermsMigrationRequirement(CoroutineScope scope, PromptRepository repository, TermsAcceptance session, Preferences preferences, AnalyticsConsent analyticsConsent) {
        this.scope = scope;
        this.repository = repository;
        this.session = session;
        this.preferences = preferences;
        this.analyticsConsent = analyticsConsent;
        RequirementListener requirementListener = new RequirementListener(this);
        session.repository.addListener(requirementListener);
    }

    @Override
    public final boolean shouldShowTip(PromptType promptType) {
        if (promptType == PromptType.TERMS_MIGRATION) {
            Integer accepted = (Integer) this.session.acceptedVersion.getValue();
            // No accepted value counts as 0, so the tip shows whenever the current code is
            // positive.
            int acceptedVersion = accepted == null ? 0 : accepted;
            TermsVersion version = this.session.version;
            // Holds while the accepted version is below the current one. For example, 5 with code 7
            // gives true, and 7 with code 7 gives false.
            return acceptedVersion < version.code;
        }
        // Reached for every type other than TERMS_MIGRATION.
        Preconditions.fail("Failed requirement.");
        return false;
    }

    @Override
    public final Dialog createTipMessage(PromptType promptType, RequirementHost requirementHost) {
        if (promptType == PromptType.TERMS_MIGRATION) {
            // The host's activity must be a TermsDialog for this cast to succeed. The tip uses the
            // accept-new-terms message and a learn-more button.
            return TermsDialog.create((TermsDialog) requirementHost.activity, requirementHost, R.string.accept_new_terms_tip_message, null, R.string.button_learn_more, R.drawable.ic_ip_act_info, new ActionDispatcher4(14, this), new MultiLambda(12, this), 212);
        }
        // Same guard as shouldShowTip for unsupported types.
        Preconditions.fail("Failed requirement.");
        return null;
    }
}
