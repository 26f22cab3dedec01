package app.core;

import java.util.ArrayList;
import java.util.List;

/** The icon colours the Icon Assistant's suggestions are matched against; dropped when it is switched off. */
public final class ColorCollector {
    public final List<Integer> colors = new ArrayList<>();
}
