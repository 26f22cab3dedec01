/*
 * Binary less-than operator: true when the first operand compares below the second.
 */
package app.core;

/**
 * {@code <} comparison of two values.
 */
@OperatorInfo(precedence = 10)
public class LessThanFunction extends AbstractFunction {
    @Override
    public ExpressionValue evaluate(Evaluator evaluator, EvaluationContext context,
            ExpressionValue... values) {
        // Only the first two values are read; fewer throws ArrayIndexOutOfBoundsException.
        return evaluator.fromBoolean(values[0].compareTo(values[1]) < 0);
    }
}
