package app.core;

/** An enum that is written as its number instead of its name. */
public interface NumericEnum {
    int getNumber();
}
