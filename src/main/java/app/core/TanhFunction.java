/*
 * Evaluates the hyperbolic tangent of its single argument, read as a double, returning a number
 * value.
 */
package app.core;

@Param(name = "value")
public class TanhFunction extends AbstractFunction {
  @Override
  public ExpressionValue evaluate(Evaluator evaluator, EvaluationContext context, ExpressionValue ... args) {
    return evaluator.createNumber(
        Math.tanh(args[0].getValue().doubleValue()));
  }
}
