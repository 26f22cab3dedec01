/*
 * Fills a dialog builder with an analytics dialog that the user cannot cancel: a title, a hint
 * message, five copyable rows and a close button. invoke receives the builder as an untyped
 * argument, so the caller must pass a DialogBuilder. Each row pairs a localized title, read from
 * the builder's context, with one of the values captured in the constructor, and
 * CopyableRowBuilder.addRow adds the rows in a fixed order.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;
import kotlin.Unit;


public final class AnalyticsDialogAction implements Action {
    public final Object analyticsValue;
    public final String crashlyticsId;
    public final Object installationId;
    public final Object installationToken;
    public final String sessionId;

    public final CopyableRowBuilder rowBuilder;

    public AnalyticsDialogAction(final DialogCallback dialogCallback, final CopyableRowBuilder rowBuilder, final Object analyticsValue, final String crashlyticsId, final Object installationId, final Object installationToken, final String sessionId) {
        this.analyticsValue = analyticsValue;
        this.crashlyticsId = crashlyticsId;
        this.installationId = installationId;
        this.installationToken = installationToken;
        this.sessionId = sessionId;
        this.rowBuilder = rowBuilder;
    }

    @Override
    public final Object invoke(final Object builder) {
        // Throws ClassCastException if the argument is not a DialogBuilder.
        final DialogBuilder dialogBuilder = (DialogBuilder) builder;
        dialogBuilder.setTitle(dialogBuilder.context.getText(R.string.analytics), null);
        // Marks the dialog as not cancelable; the close button added last gives the user a way to
        // leave it.
        dialogBuilder.cancelable = false;
        DialogBuilder.setMessage(dialogBuilder, "Tap an item to copy its content to your clipboard.", false, 14);
        final CharSequence analyticsTitle = dialogBuilder.context.getText(R.string.dialog_analytics_title);
        final CopyableRowBuilder rowBuilder = this.rowBuilder;
        // Rows appear in call order: analytics value, Crashlytics id, installation id,
        // installation token, session id.
        CopyableRowBuilder.addRow(dialogBuilder, rowBuilder, analyticsTitle, analyticsValue);
        final Context dialogContext = dialogBuilder.context;
        CopyableRowBuilder.addRow(dialogBuilder, rowBuilder, dialogContext.getText(R.string.dialog_analytics_crashlytics_id_title), this.crashlyticsId);
        CopyableRowBuilder.addRow(dialogBuilder, rowBuilder, dialogContext.getText(R.string.dialog_analytics_installation_id_title), installationId);
        CopyableRowBuilder.addRow(dialogBuilder, rowBuilder, dialogContext.getText(R.string.dialog_analytics_installation_token_title), installationToken);
        CopyableRowBuilder.addRow(dialogBuilder, rowBuilder, dialogContext.getText(R.string.dialog_analytics_session_id), sessionId);
        dialogBuilder.setNegativeButton(dialogContext.getText(R.string.button_close), null);
        // Returns the shared Unit.INSTANCE, whatever the builder received.
        return Unit.INSTANCE;
    }
}
