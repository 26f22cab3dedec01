/*
 * Shows that ContextResolver.isBlank, built with null arguments, is true for the empty string and
 * false for whitespace.
 */
package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ContextResolverTest {
    @Test
    public void onlyTheEmptyStringIsBlank() {
        Resolver resolver = new ContextResolver(null, null);

        assertTrue(resolver.isBlank(""));
        assertFalse(resolver.isBlank("  "));
    }
}
