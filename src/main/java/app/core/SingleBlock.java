/*
 * Koin calls invoke to build the instance registered under this id, and each call makes a new
 * object. The scope and parameters are never read, so no provider gets injected arguments.
 */
package app.core;

import dralalio.launcher.categorization.Categorizer;
import dralalio.launcher.categorization.CategoryStore;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

/** Koin's definition of one single of SwitchTask's modules (17 and 27): the provider that the number picks. */
public final class SingleBlock implements Function2<Scope, ParametersHolder, Object> {
    public final int id;

    public SingleBlock(int id) {
        this.id = id;
    }

    @Override
    public Object invoke(Scope scope, ParametersHolder parameters) {
        // Ids 2 to 12 pick one class each, and every other id (0, 1, negatives, 13 and up) falls
        // to SpanProvider. For example, id 7 gives AppsProvider and id 40 gives SpanProvider.
        switch (id) {
            case 2: return new Categorizer();
            case 3: return new DockProvider();
            case 4: return new WidgetProvider();
            case 5: return new CategoryStore();
            case 6: return new SettingsProvider();
            case 7: return new AppsProvider();
            case 8: return new GridProvider();
            case 9: return new HiddenProvider();
            case 10: return new IconPackProvider();
            case 11: return new TagProvider();
            case 12: return new LabelProvider();
            default: return new SpanProvider();
        }
    }
}
