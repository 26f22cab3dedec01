/*
 * Kotlin Function0 that, when invoked, asks the owner's writer to dispatch the stored position and
 * offset. An IOException is reported through the owner's fail method instead of propagating, and
 * Unit is returned either way.
 */
package app.core;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoteCallTask implements Function0 {
    public final TaskOwner owner;
    public final int position;
    public final long offset;

    public RemoteCallTask(TaskOwner owner, int position, long offset) {
        super();
        this.owner = owner;
        this.position = position;
        this.offset = offset;
    }

    @Override
    public final Object invoke() {
        TaskOwner worker = this.owner;
        int position = this.position;
        long offset = this.offset;
        try {
            worker.writer.dispatch(position, offset);
        } catch (IOException e) {
            worker.fail(2, 2, e);
        }

        return Unit.INSTANCE;
    }
}
