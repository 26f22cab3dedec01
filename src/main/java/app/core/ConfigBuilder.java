package app.core;

/** The builder of a UTC offset format. */
public abstract class ConfigBuilder extends DateFormatBuilder {
    ConfigBuilder(Options structure) {
        super(structure);
    }
}
