package app.core;

// The parameters of a calculator function that takes more than one.
public @interface FunctionParams {
    Param[] value();
}
