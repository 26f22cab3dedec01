package app.core;

/** What a counter is stepped with; the step takes nothing from it. */
public interface CounterParams {
}
