/*
 * Immutable value describing how the floating action button looks: an image, accessibility text,
 * background blending and a type code from 1 to 3. equals and hashCode both use all four fields,
 * so two states built from equal values behave as the same key or compare as unchanged. toString
 * prints the type code as its name.
 */
package app.core;

import java.util.Objects;

/**
 * State for the FAB.
 */
public final class FabState {

    /**
     * Image to be shown on the FAB.
     */
    public final int imageRes;

    /**
     * May be null; equals compares it with Objects.equals and hashCode counts null as 0.
     */
    public final CharSequence contentDescription;

    public final boolean blendInWithBackground;

    /**
     * 1 = LEGACY, 2 = COLLAPSED, 3 = EXTENDED.
     */
    public final int fabType;

    /**
     * fabType is the second argument even though it is the last field, so callers must pass it
     * right after imageRes.
     */
    public FabState(int imageRes, int fabType, CharSequence contentDescription, boolean blendInWithBackground) {
        this.imageRes = imageRes;
        this.contentDescription = contentDescription;
        this.blendInWithBackground = blendInWithBackground;
        this.fabType = fabType;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof FabState)) {
                return false;
            }
            FabState that = (FabState) object;
            if (this.imageRes != that.imageRes || !Objects.equals(this.contentDescription, that.contentDescription) || this.blendInWithBackground != that.blendInWithBackground || this.fabType != that.fabType) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = Integer.hashCode(this.imageRes) * 31;
        CharSequence charSequence = this.contentDescription;
        int combined = HashUtil.combine((hashCode + (charSequence == null ? 0 : charSequence.hashCode())) * 31, 31, this.blendInWithBackground);
        return Integer.hashCode(this.fabType) + combined;
    }

    @Override
    public final String toString() {
        int type = this.fabType;
        // Codes other than 1, 2 or 3 print as fabType=null; for example, fabType 0 prints that
        // way.
        return "FabState(imageRes=" + this.imageRes + ", contentDescription=" + this.contentDescription + ", blendInWithBackground=" + this.blendInWithBackground + ", fabType=" + (type != 1 ? type != 2 ? type != 3 ? "null" : "EXTENDED" : "COLLAPSED" : "LEGACY") + ')';
    }
}
