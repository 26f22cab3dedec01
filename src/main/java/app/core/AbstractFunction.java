package app.core;

// A function of the search calculator: the evaluator hands it its arguments, already evaluated.
public abstract class AbstractFunction {
    public abstract ExpressionValue evaluate(Evaluator evaluator, EvaluationContext context, ExpressionValue... args);
}
