package app.core;

import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.module.Module;

/** A definition registered in a Koin module, as SwitchTask names it: Koin's KoinDefinition. */
public final class ModuleEntry {
    public final KoinDefinition definition;

    public ModuleEntry(Module module, InstanceFactory holder) {
        this.definition = new KoinDefinition(module, holder);
    }
}
