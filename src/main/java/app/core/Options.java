package app.core;

import java.util.ArrayList;
import java.util.List;

/** The parts of a date or time format, in the order a builder appended them. */
public class Options {
    public final List<BuilderAction> parts = new ArrayList<>();
}
