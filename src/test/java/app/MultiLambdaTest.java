/*
 * Checks MultiLambda's search: kind 8 looks for any string of a list and kind 9 for any char of an
 * array, each giving the (index, length) of the earliest match from a start index, or null when
 * there is none.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;

import kotlin.Pair;
import org.junit.Test;

public class MultiLambdaTest {

    @Test
    public void findsFirstListedStringAtEarliestIndex() {
        // "ab" is listed before "abc", so it wins at index 1; the result is (index, length).
        assertEquals(new Pair<>(1, 2), new MultiLambda(8, Arrays.asList("ab", "abc")).invoke("xabc", 0));
        // Both strings match at index 2, and the listed-first "cd" wins; the negative start still
        // finds it.
        assertEquals(new Pair<>(2, 2), new MultiLambda(8, Arrays.asList("cd", "c")).invoke("abcd", -3));
    }

    @Test
    public void singleStringSearchesFromStartIndex() {
        // The only "c" is at index 2, before start 3, so there is no match.
        assertNull(new MultiLambda(8, Collections.singletonList("c")).invoke("abcd", 3));
    }

    @Test
    public void findsAnyCharWithLengthOne() {
        // 'x' is absent and 'd' sits at index 3, so the match has length 1.
        assertEquals(new Pair<>(3, 1), new MultiLambda(9, new char[] {'x', 'd'}).invoke("abcd", 1));
    }
}
