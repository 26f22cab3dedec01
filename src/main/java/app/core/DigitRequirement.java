package app.core;

/** How many digits a date or time field needs. */
public interface DigitRequirement {
    int required();
}
