/*
 * A java.util.function.Function whose work depends on kind: 0 reads an item's count, 1 counts set
 * bits of an Integer, and any other value evaluates an expression.
 */
package app.core;

import java.util.function.Function;

public final class MappingFunction implements Function {
    public final int kind;

    public MappingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0:
                return ((CountedItem) input).getCount();
            case 1:
                // For example, 11 (binary 1011) maps to 3.
                return Integer.valueOf(Integer.bitCount(((Integer) input).intValue()));
            default:
                return Evaluator.evaluate((ExpressionValue) input);
        }
    }
}
