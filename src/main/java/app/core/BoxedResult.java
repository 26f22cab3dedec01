package app.core;

/**
 * A suspend function's Result as its frame hands it to the completion: Kotlin passes a Result
 * unboxed (the value, or kotlin.Result's failure) and boxes it only where it resumes a caller.
 */
public final class BoxedResult {
    public final Object boxedValue;

    public BoxedResult(Object boxedValue) {
        this.boxedValue = boxedValue;
    }

    /** The unboxed form of a result: the value itself, taken out of a box if it is in one. */
    public static Object value(Object obj) {
        return obj instanceof BoxedResult ? ((BoxedResult) obj).boxedValue : obj;
    }
}
