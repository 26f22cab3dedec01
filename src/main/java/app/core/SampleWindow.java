package app.core;

import java.util.ArrayList;

/** The weighted bandwidth samples a meter estimates from; sortOrder -1 means unsorted. */
public final class SampleWindow {
    public final ArrayList<Object> samples = new ArrayList<>();
    public int sortOrder = -1;
    public int nextIndex;
    public int totalWeight;
}
