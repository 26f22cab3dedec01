package app.core;

import java.time.Duration;

@Param(name = "value")
public class DurationParser extends AbstractFunction {
    /**
     * Throws if no argument is passed or the text is not a valid duration, such as "PT1H30M".
     */
    @Override
    public ExpressionValue evaluate(Evaluator evaluator, EvaluationContext context, ExpressionValue... arguments) {
        // the first argument is read as text and parsed as an ISO-8601 duration
        return evaluator.fromDuration(Duration.parse(arguments[0].asString()));
    }
}
