package app.core;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

/** Koin's definition of one factory of SwitchTask's module 17: the provider that the number picks. */
public final class FactoryBlock implements Function2<Scope, ParametersHolder, Object> {
    public final int id;

    public FactoryBlock(int id) {
        this.id = id;
    }

    @Override
    public Object invoke(Scope scope, ParametersHolder parameters) {
        switch (id) {
            case 6: return new ShortcutProvider();
            case 7: return new IconProvider();
            default: return new AppLookup();
        }
    }
}
