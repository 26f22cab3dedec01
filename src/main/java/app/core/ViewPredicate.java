package app.core;

import kotlin.jvm.functions.Function1;

/** A test on a view: Kotlin's function type, answering a Boolean. */
public interface ViewPredicate extends Function1 {
}
