package app.core;

import kotlin.jvm.functions.Function1;

import org.koin.core.definition.KoinDefinition;
import org.koin.core.module.dsl.OptionDSLKt;

/** Koin's options of a registered definition, as SwitchTask applies them: onOptions. */
public final class DefinitionOptions {
    private DefinitionOptions() {}

    public static KoinDefinition apply(ModuleEntry entry, Function1 options) {
        return OptionDSLKt.onOptions(entry.definition, options);
    }
}
