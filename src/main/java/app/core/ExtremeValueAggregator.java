/*
 * Folds every leaf value of an expression tree into one running maximum or minimum. Group nodes
 * are walked depth-first, and each leaf is compared with the best value found so far.
 */
package app.core;

import java.math.BigDecimal;

@Param(isVarArg = true, name = "value")
public abstract class ExtremeValueAggregator extends AbstractFunction {

		public BigDecimal aggregate(final BigDecimal currentExtreme, final ExpressionValue tree, final boolean highestWins) {
			BigDecimal highestValue = currentExtreme;
			if (tree.isGroup()) {
				for (final ExpressionValue child : tree.getChildren()) {
					highestValue = this.aggregate(highestValue, child, highestWins);
				}
			} else {
				highestValue = this.selectExtreme(highestValue, tree.getValue(), highestWins);
			}
			return highestValue;
		}


    public BigDecimal selectExtreme(
            final BigDecimal underConsideration,
            final BigDecimal challenger,
            boolean highestWins) {
        // Ties keep the current value, and a null current lets the challenger win. For a maximum,
        // current 5 with challenger 5 returns 5, and challenger 7 returns 7.
        if (null != underConsideration && (true == highestWins ? challenger.compareTo(underConsideration) <= 0 : challenger.compareTo(underConsideration) >= 0)) {
            return underConsideration;
        }
        return challenger;
    }


}
