package app.core;

// Names a parameter of a calculator function; a var-arg one takes all the remaining arguments.
public @interface Param {
    String name();

    boolean isVarArg() default false;
}
