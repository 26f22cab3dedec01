package app.core;

import java.util.function.Function;

public final class MappingFunction implements Function {
    public final int kind;

    public MappingFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 0 reads the count, 1 counts bits, and any other kind evaluates an expression.
        switch (this.kind) {
            case 0:
                return ((CountedItem) obj).getCount();
            case 1:
                // For example, 11 (binary 1011) maps to 3.
                return Integer.valueOf(Integer.bitCount(((Integer) obj).intValue()));
            default:
                ExpressionValue expressionValue = (ExpressionValue) obj;
                return Evaluator.evaluate(expressionValue);
        }
    }
}
