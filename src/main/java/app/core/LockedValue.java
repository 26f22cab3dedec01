/*
 * Holds a fixed value alongside mutable isLocked and isSet flags and a ListenerSet created empty
 * for each instance.
 */
package app.core;

public final class LockedValue  {
    public final Object value;
    
    public boolean isLocked;
    
    public boolean isSet;
    
    public ListenerSet listeners;
    
    public LockedValue(final Object value) {
        this.value = value;
        this.listeners = new ListenerSet();
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || LockedValue.class != o.getClass()) {
            return false;
        }
        final LockedValue other = (LockedValue)o;
        // Equality and hash use only the wrapped value, so flags and listeners are ignored; a null
        // value throws NullPointerException in both.
        return this.value.equals(other.value);
    }
    
    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
