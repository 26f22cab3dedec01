package app.core;

/**
 * The arguments of one query row, by column from 1: each column's kind (1 null, 2 float,
 * 3 integer, 4 text, 5 blob) and its value in the array of that kind.
 */
public final class RowSpec {
    public final int columnCount;
    public final int[] kinds;
    public final double[] floatValues;
    public final long[] intValues;
    public final String[] stringValues;
    public final byte[][] byteValues;

    public RowSpec(int columnCount) {
        this.columnCount = columnCount;
        this.kinds = new int[columnCount + 1];
        this.floatValues = new double[columnCount + 1];
        this.intValues = new long[columnCount + 1];
        this.stringValues = new String[columnCount + 1];
        this.byteValues = new byte[columnCount + 1][];
    }
}
