/*
 * Four-argument function type taking and returning plain Object values.
 */
package app.core;

import kotlin.Function;

public interface Transformer extends Function<Object> {

    Object invoke(Object obj, Object obj2, Object obj3, Object obj4);
}
