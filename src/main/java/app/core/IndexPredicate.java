package app.core;

import kotlin.jvm.functions.Function1;

/** Keeps the service entries of one kind: 2 the registered implementations, 3 the unimplemented services. */
public final class IndexPredicate implements Function1<Object, Boolean> {
    public final int kind;

    public IndexPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public Boolean invoke(Object entry) {
        return kind == 2 ? entry instanceof SpiEntry : entry instanceof ServiceStub;
    }
}
