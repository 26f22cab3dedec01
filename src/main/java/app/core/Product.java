package app.core;

/** What a Factory makes. */
public class Product {
}
