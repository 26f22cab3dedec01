package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class BaseValueTest {
    @Test
    public void cacheControlReadsTheFirstValueOfCacheControlAndPragma() {
        Map<String, List<String>> map = new LinkedHashMap<>();
        // The header name is matched regardless of case, and only its first value is read. That is
        // why the second value, no-store, leaves noStore false.
        map.put("cache-control", Arrays.asList("max-age=60, must-revalidate;max-stale", "no-store"));
        map.put("Pragma", Collections.singletonList("no-cache"));
        map.put("Expires", Collections.singletonList("min-fresh=5"));
        CacheControl cacheControl = BaseValue.parseCacheControl(new Headers(map));
        assertEquals(60, cacheControl.maxAgeSeconds);
        assertTrue(cacheControl.mustRevalidate);
        // max-stale without a number accepts any staleness
        assertEquals(Integer.MAX_VALUE, cacheControl.maxStaleSeconds);
        assertTrue(cacheControl.noCache);
        assertFalse(cacheControl.noStore);
        assertEquals(-1, cacheControl.minFreshSeconds);
    }

    @Test
    public void malformedCacheControlNumbersFallBackAndQuotedOnesAreRead() {
        Map<String, List<String>> map = new LinkedHashMap<>();
        // Traced: "soon" is not a number, so max-age falls back to -1. The space and the quotes
        // around 30 are skipped. A negative max-stale is raised to 0.
        map.put("Cache-Control", Collections.singletonList("max-age=soon, min-fresh= \"30\", max-stale=-4"));
        CacheControl cacheControl = BaseValue.parseCacheControl(new Headers(map));
        assertEquals(-1, cacheControl.maxAgeSeconds);
        assertEquals(30, cacheControl.minFreshSeconds);
        assertEquals(0, cacheControl.maxStaleSeconds);
        // an unclosed quote runs to the end of the value
        map.put("Cache-Control", Collections.singletonList("no-store, max-age=\"45"));
        cacheControl = BaseValue.parseCacheControl(new Headers(map));
        assertTrue(cacheControl.noStore);
        assertEquals(45, cacheControl.maxAgeSeconds);
    }

    @Test
    public void sharedFlowWithoutBufferRejectsANonDefaultOverflow() {
        // A replay of 0 with no extra buffer accepts only the default overflow. Passing 2 is
        // rejected, with a message naming DROP_OLDEST.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> BaseValue.createSharedFlow(0, 0, 2));
        assertTrue(e.getMessage().endsWith("strategy DROP_OLDEST"));
        // a buffer makes the same strategy valid, and the capacity sum is clamped
        SharedFlowImpl shared = BaseValue.createSharedFlow(1, Integer.MAX_VALUE, 2);
        assertTrue(shared.flow.tryEmit("a"));
        assertTrue(shared.flow.tryEmit("b"));
        // Both emits succeed, and the replay of one keeps only the latest value.
        assertEquals(Collections.singletonList("b"), shared.flow.getReplayCache());
    }
}
