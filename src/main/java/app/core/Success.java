/*
 * Holds an evaluated value and passes null to EvalResult's constructor.
 */
package app.core;

/** An evaluated value. */
public final class Success extends EvalResult {
    public final Object value;

    public Success(Object value) {
        super(null);
        this.value = value;
    }
}
