/*
 * get returns the SingletonImpl stored in the LazyHolder built at construction; INSTANCE is a
 * shared static instance.
 */
package app.core;

public final class SingletonProvider implements ValueProvider {
    public static final SingletonProvider INSTANCE = new SingletonProvider();
    public final LazyHolder holder;

    public SingletonProvider() {
        this.holder = new LazyHolder(new SingletonImpl());
    }

    @Override
    public final Object get() {
        return (SingletonImpl) holder.value;
    }
}
