package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Told when the reshape flag of non-adaptive icons changes, so that icons are drawn again. */
public interface ShapeListener extends Function0<Unit> {
}
