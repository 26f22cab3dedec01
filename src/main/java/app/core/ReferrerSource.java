package app.core;

/** The string serializer, under the name the install referrer's details call it. */
public final class ReferrerSource extends TextSerializer {
    public static final ReferrerSource EMPTY = new ReferrerSource();

    private ReferrerSource() {
    }
}
