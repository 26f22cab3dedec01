/*
 * A final subtype of BaseThemeSettings that adds no members.
 */
package app.core;

public final class ThemeSettings2 extends BaseThemeSettings {
}
