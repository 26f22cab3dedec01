package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Work a settings row or screen starts, posted (run) or launched in its owner's scope (invoke).
 * Kind 3 is the Backup and restore row, which opens that screen. Kind 21 is the credits session's
 * job (EventFilter); no caller tells of work beyond the launch, so it completes. Kinds 7, 8, 22
 * and 29 are dialog buttons: their owner's job runs.
 */
public final class JobTask implements Runnable, Function2<Object, Continuation<? super Unit>, Object> {
    public final Object owner;
    public final Continuation completion;
    public final int kind;

    public JobTask(Object owner, Continuation completion, int kind) {
        this.owner = owner;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public void run() {
        invoke(null, null);
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        if (kind == 3) {
            NavigationController.navigate(((AdvancedSettingsScreen) owner).navigator, new NavigationEntry(Destination.BACKUP_AND_RESTORE));
        } else if (kind == 7 || kind == 8 || kind == 22 || kind == 29) {
            ((ScopeHolder) owner).job.run();
        }
        return Unit.INSTANCE;
    }
}
