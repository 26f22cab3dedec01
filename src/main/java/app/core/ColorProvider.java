package app.core;

/** The key under which Koin also gives out the dock provider (SwitchTask 19). */
public interface ColorProvider {
}
