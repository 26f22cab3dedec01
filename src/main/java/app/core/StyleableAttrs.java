/*
 * Holds two public arrays of attribute ids, two and seven entries long, filled once when the class
 * loads.
 */
package app.core;

/**
 * Styleable attribute id arrays.
 */
public abstract class StyleableAttrs {
    public static final int[] attrIds = new int[] {
        2130969368,
        2130969911
    };

    public static final int[] styleableAttrIds = new int[] {
        16842931,
        2130969383,
        2130969384,
        2130969385,
        2130969434,
        2130969444,
        2130969445
    };
}
