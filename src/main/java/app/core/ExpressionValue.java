package app.core;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;

// A node of a calculator expression: a plain value (number, boolean, text, duration), a group
// of values, or a call of a function on argument nodes.
public final class ExpressionValue implements Comparable<ExpressionValue> {
    private final Object value;
    final AbstractFunction function;

    public ExpressionValue(Object value) {
        this.value = value;
        this.function = null;
    }

    public ExpressionValue(AbstractFunction function, ExpressionValue... arguments) {
        this.value = List.of(arguments);
        this.function = function;
    }

    public boolean isGroup() {
        return function == null && value instanceof List;
    }

    @SuppressWarnings("unchecked")
    public List<ExpressionValue> getChildren() {
        return (List<ExpressionValue>) value;
    }

    public BigDecimal getValue() {
        return as(BigDecimal.class);
    }

    public String asString() {
        return as(String.class);
    }

    public Duration getDuration() {
        return as(Duration.class);
    }

    // Values compare only with values of their own kind (numbers by size, texts alphabetically).
    @SuppressWarnings("unchecked")
    @Override
    public int compareTo(ExpressionValue other) {
        if (function == null && other.function == null && value instanceof Comparable
                && value.getClass() == other.value.getClass()) {
            return ((Comparable<Object>) value).compareTo(other.value);
        }
        throw new IllegalArgumentException("Cannot compare " + value + " with " + other.value);
    }

    // An argument of the wrong kind is the evaluator's error, whichever function reads it.
    private <T> T as(Class<T> kind) {
        if (function == null && kind.isInstance(value)) {
            return kind.cast(value);
        }
        throw new IllegalArgumentException("Not a " + kind.getSimpleName() + ": " + value);
    }
}
