/*
 * Holds one Product, set at construction and never replaced afterwards.
 */
package app.core;

public final class Wrapper {
    public final Product product;

    public Wrapper(Product product) {
        this.product = product;
    }
}
