package app.core;

import java.math.MathContext;

// What the functions evaluate in: calculator results keep 34 significant digits (decimal128).
public final class EvaluationContext {
    public MathContext getMathContext() {
        return MathContext.DECIMAL128;
    }
}
