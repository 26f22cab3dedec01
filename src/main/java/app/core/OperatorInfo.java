package app.core;

// Marks a calculator function written as an infix operator; higher precedence binds tighter.
public @interface OperatorInfo {
    int precedence();
}
