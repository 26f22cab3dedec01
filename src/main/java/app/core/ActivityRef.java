package app.core;

/** The key under which Koin also gives out the "upstream" icon provider (SwitchTask 17). */
public interface ActivityRef {
}
