/*
 * Value key made of a non-empty name, two non-null formats and two ints, of which at most one may
 * be nonzero. equals and hashCode use all five fields, so instances can serve as map or set keys.
 */
package app.core;

import android.text.TextUtils;
import androidx.media3.common.Format;

public final class ItemKey {
    public final String name;
    public final int kind;
    public final int extra;
    public final Format primary;
    public final Format secondary;

    public ItemKey(String name, Format primary, Format secondary, int kind, int extra) {
        // Kind 2 with extra 0 passes; kind 2 with extra 1 throws.
        Preconditions.checkArgument(kind == 0 || extra == 0);

        Preconditions.checkArgument(!TextUtils.isEmpty(name));
        this.name = name;
        // getClass throws NullPointerException on a null format, so both formats are never null
        // after construction.
        primary.getClass();
        this.primary = primary;
        secondary.getClass();
        this.secondary = secondary;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object != null) {
                if (ItemKey.class == object.getClass()) {
                    ItemKey other = (ItemKey) object;
                    if (this.kind == other.kind && this.extra == other.extra && this.name.equals(other.name) && this.primary.equals(other.primary) && this.secondary.equals(other.secondary)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starts at 527, folds kind and then extra in with multiplier 31, then HashUtil.combine
        // mixes in the name.
        int combined = HashUtil.combine(((527 + this.kind) * 31 + this.extra) * 31, this.name, 31);
        int partial = (this.primary.hashCode() + combined) * 31;
        return this.secondary.hashCode() + partial;
    }
}
