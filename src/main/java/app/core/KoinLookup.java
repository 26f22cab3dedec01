/*
 * Resolves one of two dependencies from the owner's Koin container when invoked: op 25 gives the
 * ConsentRepository, op 26 the SettingsStore, and any other op throws whatever
 * Preconditions.create builds for it.
 */
package app.core;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.component.KoinComponent;

/** Gets a dependency of a Koin component from its Koin; op selects which. */
public final class KoinLookup implements Function0<Object> {
    public final KoinComponent owner;
    public final int op;

    public KoinLookup(KoinComponent owner, int op) {
        this.owner = owner;
        this.op = op;
    }

    @Override
    public Object invoke() {
        Class<?> type;
        switch (op) {
            case 25:
                type = ConsentRepository.class;
                break;
            case 26:
                type = SettingsStore.class;
                break;
            default:
                throw Preconditions.create(op);
        }
        // The Java class is turned into its Kotlin class for Koin's get, with no qualifier and no
        // parameters.
        return owner.getKoin().get(JvmClassMappingKt.getKotlinClass(type), null, null);
    }
}
