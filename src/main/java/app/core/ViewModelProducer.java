/*
 * Returns one of three values from an activity each time it is invoked, chosen by the kind fixed
 * at construction, so one class can serve as three lazy producers.
 */
package app.core;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/** The producers a ViewModelLazy asks of its activity: 0 factory, 1 store, 2 creation extras. */
public final class ViewModelProducer implements Function0<Object> {
    public final int kind;
    public final ComponentActivity activity;

    public ViewModelProducer(int kind, ComponentActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            // Every kind other than 0 and 1, not only 2, yields the creation extras.
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
