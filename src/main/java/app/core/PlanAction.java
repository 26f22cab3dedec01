package app.core;

/** An action of the purchase flow's plan screen. */
public abstract class PlanAction {
}
