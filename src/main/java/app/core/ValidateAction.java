package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Takes the confirmed label for the item: its own name clears the custom label, any other becomes it. */
public final class ValidateAction implements Function1<String, Unit> {
    public final StatusHolder status;
    public final String name;

    public ValidateAction(int kind, StatusHolder status, String name) {
        this.status = status;
        this.name = name;
    }

    @Override
    public Unit invoke(String label) {
        status.label = label.equals(name) ? null : label;
        return Unit.INSTANCE;
    }
}
