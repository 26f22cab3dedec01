package app.core;

/**
 * A 32-bit value split into a low 24-bit part and a high 8-bit part: an item key (subId, type)
 * or a colour (RGB, alpha).
 */
public final class ColorValue {
    public final int subId;
    public final int type;

    public ColorValue(int subId, int type) {
        this.subId = subId;
        this.type = type;
    }

    public int packed() {
        return (type << 24) | subId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ColorValue && ((ColorValue) other).subId == subId && ((ColorValue) other).type == type;
    }

    @Override
    public int hashCode() {
        return packed();
    }

    @Override
    public String toString() {
        return type + ":" + subId;
    }
}
