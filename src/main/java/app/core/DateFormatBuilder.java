package app.core;

/** Builds a date format part by part; build() hands the parts on to be made into the format. */
public class DateFormatBuilder {
    public final Options structure;

    public DateFormatBuilder(Options structure) {
        this.structure = structure;
    }

    public Options build() {
        return structure;
    }
}
