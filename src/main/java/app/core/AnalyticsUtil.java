package app.core;

public final class AnalyticsUtil {
    private AnalyticsUtil() {}

    /**
     * The size to decode a srcWidth x srcHeight image at, packed as width in the high and height in
     * the low 32 bits: the override when given, else the target; an unlimited side follows the
     * source's aspect ratio.
     */
    public static long computeSize(int srcWidth, int srcHeight, Dimensions target, ScaleType scale, Dimensions override) {
        Dimensions size = override != null ? override : target;
        int width = size.width;
        int height = size.height;
        if (width <= 0 && height <= 0) {
            width = srcWidth;
            height = srcHeight;
        } else if (width <= 0) {
            width = (int) Math.round((double) srcWidth * height / srcHeight);
        } else if (height <= 0) {
            height = (int) Math.round((double) srcHeight * width / srcWidth);
        }
        return ((long) width << 32) | (height & 0xffffffffL);
    }
}
