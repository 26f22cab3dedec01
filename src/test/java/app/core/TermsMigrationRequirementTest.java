/*
 * Checks the terms-migration prompt against the acceptance stored in preferences. Building the
 * requirement subscribes it to the session's repository; with a fresh preferences file the prompt
 * is due, dismissing it stores TermsAcceptance.CURRENT_TERMS_VERSION, and the requirement then
 * stops asking.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import kotlinx.coroutines.CoroutineScopeKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TermsMigrationRequirementTest {
    @Test
    public void aUserOnTheOldTermsIsAskedUntilTheNewOnesAreAccepted() {
        Context context = RuntimeEnvironment.getApplication();
        TermsAcceptance session = new TermsAcceptance(context.getSharedPreferences("terms", Context.MODE_PRIVATE));
        TermsMigrationRequirement requirement = new TermsMigrationRequirement(CoroutineScopeKt.MainScope(), new PromptRepository(),
                session, null, KoinJavaComponent.get(AnalyticsConsentManager.class));
        // The requirement subscribes at construction, so the repository's first listener wraps it.
        assertSame(requirement, ((RequirementListener) session.repository.listeners.get(0)).requirement);
        assertTrue(requirement.shouldShowTip(PromptType.TERMS_MIGRATION));

        // The dialog is built for a RequirementHost around a real TermsDialog, as the app would
        // show it.
        Dialog prompt = requirement.createTipMessage(PromptType.TERMS_MIGRATION, new RequirementHost(new TermsDialog(context)));
        // dismissing the prompt accepts the new terms
        assertEquals(Boolean.TRUE, prompt.onDismiss.invoke(new DismissEvent()));

        // The dismissal stored the current version in the session.
        assertEquals(TermsAcceptance.CURRENT_TERMS_VERSION, session.acceptedVersion.getValue());
        // With the current version stored, the requirement no longer asks.
        assertFalse(requirement.shouldShowTip(PromptType.TERMS_MIGRATION));
    }
}
