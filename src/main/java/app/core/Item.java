package app.core;

/** An entry of a list. */
public class Item {
}
