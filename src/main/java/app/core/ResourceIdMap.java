/*
 * Fixed lookup table from indexes 0 to 18 to internal codes, filled once when the class loads;
 * get(16) finds no entry and returns SparseIntArray's default 0.
 */
package app.core;

import android.util.SparseIntArray;

/**
 * Maps index values to internal codes.
 */
public abstract class ResourceIdMap {
    public static final SparseIntArray idMap = new SparseIntArray();

    static {
        // Keys arrive out of order, and SparseIntArray.append falls back to put for a key not
        // above the largest, so get(11) still returns 2.
        idMap.append(0, 1);
        idMap.append(11, 2);
        idMap.append(7, 4);
        idMap.append(8, 5);
        idMap.append(9, 6);
        idMap.append(1, 19);
        idMap.append(2, 20);
        idMap.append(5, 7);
        idMap.append(18, 8);
        idMap.append(17, 9);
        idMap.append(15, 10);
        idMap.append(13, 12);
        idMap.append(12, 13);
        idMap.append(6, 14);
        idMap.append(3, 15);
        idMap.append(4, 16);
        idMap.append(10, 17);
        idMap.append(14, 18);
    }
}
