package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Kind 19, launched in the bridge's scope: runs the wallpaper search again, scrolling to the selected wallpaper. */
public final class RefreshAction implements Function2 {
    public final Bridge bridge;
    public final int kind;

    public RefreshAction(Bridge bridge, Continuation completion, int kind) {
        this.bridge = bridge;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (kind != 19) {
            throw Preconditions.create(kind);
        }
        new TaskRunner(28, bridge.wallpaperSearch).run();
        return Unit.INSTANCE;
    }
}
