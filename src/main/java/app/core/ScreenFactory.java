package app.core;

import android.view.KeyEvent;

import dralalio.launcher.icon.icon_pack.ApplyIconPackActivity;
import dralalio.launcher.notification.batching.BatchedNotificationsActivity;
import dralalio.launcher.themes.NoThemesActivity;
import dralalio.launcher.ui.AccessDeniedActivity;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;

/**
 * Resolves the screen dependency for a host component. The type selects which
 * screen class is resolved and from which scope.
 */
public final class ScreenFactory implements Function0 {

    /**
     * Values 0 to 3 pick a host type; any other value falls to the default branch.
     */
    static final int ACCESS_DENIED = 0;
    static final int APPLY_ICON_PACK = 1;
    static final int BATCHED_NOTIFICATIONS = 2;
    static final int KOIN_SCREEN = 3;

    public final int type;
    public final KeyEvent.Callback host;

    public ScreenFactory(KeyEvent.Callback host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public Object invoke() {
        // Each branch casts host to a different activity, so a host that does not match its type
        // throws ClassCastException.
        switch (type) {
            case ACCESS_DENIED:
                return Scopes.getScope((AccessDeniedActivity) host)
                        .resolve(JvmClassMappingKt.getKotlinClass(AccessDeniedScreen.class), null, null);
            case APPLY_ICON_PACK:
                return Scopes.getScope((ApplyIconPackActivity) host)
                        .resolve(JvmClassMappingKt.getKotlinClass(ApplyIconPackScreen.class), null, null);
            case BATCHED_NOTIFICATIONS:
                return Scopes.getScope((BatchedNotificationsActivity) host)
                        .resolve(JvmClassMappingKt.getKotlinClass(BatchedNotificationsScreen.class), null, null);
            // Resolves from the root scope of the host's Koin, not from a host scope, so the host
            // only needs to be a KoinComponent.
            case KOIN_SCREEN:
                return ((Scope) ((KoinComponent) host).getKoin().getScopeRegistry().getRootScope()).get(
                        JvmClassMappingKt.getKotlinClass(KoinScreen.class), null, null);
            // Every unknown type lands here and requires a NoThemesActivity host.
            default:
                return Scopes.getScope((NoThemesActivity) host)
                        .resolve(JvmClassMappingKt.getKotlinClass(NoThemesScreen.class), null, null);
        }
    }
}
