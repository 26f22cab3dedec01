/*
 * Computes the arithmetic mean of one or more arguments, flattening nested groups so that each
 * leaf value counts once. evaluate passes the arguments to average, which adds up a sum-and-count
 * Accumulator for each argument. It then divides the sum by the count using the evaluator's
 * MathContext, and the result is wrapped as a number value.
 */
package app.core;

import java.math.BigDecimal;
import java.math.MathContext;

@FunctionParams({
  @Param(name = "firstValue"),
  @Param(name = "additionalValues", isVarArg = true)
})
public class AverageFunction extends ExtremeValueAggregator {

  @Override public ExpressionValue evaluate(Evaluator evaluator, EvaluationContext context,
                                            ExpressionValue... args) {
    return evaluator.createNumber(
        average(evaluator.getContext().getMathContext(), args));
  }

  private BigDecimal average(MathContext mc, ExpressionValue... args) {
    Accumulator acc = new Accumulator();
    for (ExpressionValue arg : args) {
      acc = acc.add(accumulate(arg));
    }

    // For args 2 and group(4, 6), the sum is 12 and the count is 3, giving 4. If every argument is
    // an empty group, the count stays zero and BigDecimal.divide throws ArithmeticException.
    return acc.getSum().divide(acc.getCount(), mc);
  }

  // Recurses through nested groups; a non-group value becomes a count of one holding that value.
  private Accumulator accumulate(ExpressionValue arg) {
    Accumulator acc = new Accumulator();
    if (arg.isGroup()) {
      for (ExpressionValue child : arg.getChildren()) {
        acc = acc.add(accumulate(child));
      }

      return acc;
    }

    return new Accumulator(arg.getValue());
  }

  public final class Accumulator {
    private final BigDecimal sum;
    private final BigDecimal count;

    public Accumulator(BigDecimal value) {
      this(value, BigDecimal.ONE);
    }

    private Accumulator() {
      this(BigDecimal.ZERO, BigDecimal.ZERO);
    }

    private Accumulator(BigDecimal sum, BigDecimal count) {
      this.sum = sum;
      this.count = count;
    }

    /**
     * Returns a new instance instead of mutating, since both fields are final.
     */
    private Accumulator add(Accumulator acc) {
      return new Accumulator(sum.add(acc.sum),
          count.add(acc.count));
    }

    public BigDecimal getSum() {
      return sum;
    }

    public BigDecimal getCount() {
      return count;
    }
  }
}
