package app.core;

/** The static side of the themes screen. */
public class ThemesCompanion {
}
