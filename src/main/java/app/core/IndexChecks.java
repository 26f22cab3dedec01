package app.core;

import kotlinx.coroutines.CoroutineScopeKt;

public final class IndexChecks {
    private IndexChecks() {
    }

    // A new custom-icon row (id 0 until written) for an installed app, under the given user key.
    public static CustomIconEntry forItem(String userKey, AppItemInfo item, int defaults) {
        return new CustomIconEntry(0, item.getLastUsedTime(), userKey, item.getPackageName(), 0, 0);
    }

    // Whether work may still be launched in the scope.
    public static boolean check(LaunchScope scope) {
        return CoroutineScopeKt.isActive(scope);
    }
}
