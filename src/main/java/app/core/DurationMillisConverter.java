/*
 * Turns the duration held by the first argument into a millisecond count, returned as an evaluator
 * number.
 */
package app.core;

@Param(
   name = "value"
)
public class DurationMillisConverter extends AbstractFunction {
   @Override
   public ExpressionValue evaluate(Evaluator evaluator, EvaluationContext context, ExpressionValue... args) {
      return evaluator.createNumber(args[0].getDuration().toMillis());
   }
}
