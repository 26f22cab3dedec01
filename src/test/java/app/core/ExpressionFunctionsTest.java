/*
 * Builds small expression trees of ExpressionValue nodes, each a function with argument nodes, a
 * number, a string, a boolean or a list. The tests evaluate them through MappingFunction(2).apply,
 * and check the numbers and booleans that come out. They also check that a wrong argument kind
 * fails, and what AverageFunction.aggregate picks from nested lists.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.math.BigDecimal;
import java.util.List;
import org.junit.Test;

public class ExpressionFunctionsTest {
    private static ExpressionValue num(int value) {
        return new ExpressionValue(BigDecimal.valueOf(value));
    }

    private static ExpressionValue calculate(ExpressionValue expression) {
        // Every evaluation in this class goes through a MappingFunction made with 2.
        return (ExpressionValue) new MappingFunction(2).apply(expression);
    }

    @Test
    public void expressionsWithTheFunctionsEvaluateToTheirNumbers() {
        // The average covers 2 and the list's 4 and 6, so (2+4+6)/3 = 4; compareTo is used so the
        // decimal's scale does not matter.
        ExpressionValue average = new ExpressionValue(new AverageFunction(),
                num(2), new ExpressionValue(List.of(num(4), num(6))));
        assertEquals(0, BigDecimal.valueOf(4).compareTo(calculate(average).getValue()));
        ExpressionValue tanh = new ExpressionValue(new TanhFunction(), num(1));
        assertEquals(0.7615941559557649, calculate(tanh).getValue().doubleValue(), 1e-15);
        ExpressionValue millis = new ExpressionValue(new DurationMillisConverter(),
                new ExpressionValue(new DurationParser(), new ExpressionValue("PT1H30M")));
        assertEquals(5_400_000, calculate(millis).getValue().intValueExact());
        // tanh(1) ≈ 0.76 is below the average 4, so the comparison must evaluate to true.
        ExpressionValue less = new ExpressionValue(new LessThanFunction(), tanh, average);
        assertEquals(0, new ExpressionValue(true).compareTo(calculate(less)));
    }

    @Test
    public void anArgumentOfTheWrongKindIsTheEvaluatorsError() {
        ExpressionValue tanh = new ExpressionValue(new TanhFunction(), new ExpressionValue("one"));
        // Passing a string where tanh needs a number must fail with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> calculate(tanh));
    }

    @Test
    public void highestWinsKeepsTheLargestLeafAndOtherwiseTheSmallest() {
        // The leaves are 3, 9 and 5, one level nested, so the flag picks 9 as the largest or 3 as
        // the smallest.
        ExpressionValue tree = new ExpressionValue(List.of(num(3), new ExpressionValue(List.of(num(9), num(5)))));
        assertEquals(BigDecimal.valueOf(9), new AverageFunction().aggregate(null, tree, true));
        assertEquals(BigDecimal.valueOf(3), new AverageFunction().aggregate(null, tree, false));
    }
}
