/*
 * Reduces an expression tree bottom-up: a plain value comes back unchanged, a group is rebuilt
 * from its evaluated children, and a call gets its evaluated arguments together with the shared
 * decimal128 context; the helper methods let functions wrap numbers, booleans and durations as
 * values.
 */
package app.core;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

// Evaluates a calculator expression: arguments first, then the function called on them.
public final class Evaluator {
    private final EvaluationContext context = new EvaluationContext();

    public static ExpressionValue evaluate(ExpressionValue expression) {
        return new Evaluator().apply(expression);
    }

    /**
     * Recursion goes as deep as the tree, so in a group of (f(1, 2), 3), f runs before the group
     * is rebuilt.
     */
    private ExpressionValue apply(ExpressionValue node) {
        if (node.function == null && !node.isGroup()) {
            return node;
        }
        List<ExpressionValue> values = new ArrayList<>();
        for (ExpressionValue child : node.getChildren()) {
            values.add(apply(child));
        }
        if (node.function == null) {
            return new ExpressionValue(values);
        }
        return node.function.evaluate(this, context, values.toArray(new ExpressionValue[0]));
    }

    public EvaluationContext getContext() {
        return context;
    }

    public ExpressionValue createNumber(Number number) {
        // Any other Number goes through its decimal string, so the double 0.1 becomes BigDecimal
        // 0.1 and not its binary expansion.
        return new ExpressionValue(number instanceof BigDecimal
                ? (BigDecimal) number : new BigDecimal(number.toString()));
    }

    public ExpressionValue fromBoolean(boolean value) {
        return new ExpressionValue(value);
    }

    public ExpressionValue fromDuration(Duration duration) {
        return new ExpressionValue(duration);
    }
}
