package app.core;

import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.theming.ThemeController;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine bodies launched on a target. 0: an ObservableFlag's value is computed. 13: the
 * settings screen, on start, works the theme out again from the stored settings, which may have
 * changed while it was away. 16: the terms-migration tip's "Learn more" opens the terms of
 * service. 18: a ScopedViewImpl opens an AppEntry. 24: a slash command typed in search is run.
 * Others: a ScopeHolder's job runs in its scope.
 */
public final class LaunchBlock implements Function2<Object, Continuation<? super Unit>, Object> {
    public final Object target;
    // What the block works on besides its target, where the kind has one.
    public final Object extra;
    public final Continuation completion;
    public final int kind;

    public LaunchBlock(Object target, Continuation completion, int kind) {
        this(target, null, completion, kind);
    }

    public LaunchBlock(Object target, Object extra, Continuation completion, int kind) {
        this.target = target;
        this.extra = extra;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        if (kind == 0) {
            ((ObservableFlag) target).refresh();
        } else if (kind == 16) {
            android.content.Context context = org.koin.java.KoinJavaComponent.get(android.content.Context.class);
            TermsLinks links = org.koin.java.KoinJavaComponent.get(TermsLinks.class);
            android.content.Intent page = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(links.opener.url(1)));
            context.startActivity(page.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (kind == 18) {
            ((ScopedViewImpl) target).launch((AppEntry) extra);
        } else if (kind == 13) {
            ((ThemeController) ((SettingsActivity) target).dependencyLazy.getValue()).onThemeChanged();
        } else if (kind == 24) {
            ((SearchSubmitTask) target).host.run((SlashCommand) extra);
        } else {
            ((ScopeHolder) target).job.run();
        }
        return Unit.INSTANCE;
    }
}
