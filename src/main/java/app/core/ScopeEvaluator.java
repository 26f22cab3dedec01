package app.core;

/** Evaluates a value in a scope: a reference reads the binding the scope sees, a Success is a value already. */
public final class ScopeEvaluator {
    public EvalResult evaluate(ItemHolder scope, EvalResult value) {
        if (value instanceof Success || value.key == null) {
            return value;
        }
        return scope.hasKey(value.key) ? scope.lookup(value.key) : EvalResult.EMPTY;
    }
}
