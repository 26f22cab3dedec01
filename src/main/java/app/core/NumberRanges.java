package app.core;

import kotlin.ranges.RangesKt;

public final class NumberRanges {
    private NumberRanges() {}

    public static long coerceIn(long value, long minimum, long maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}
