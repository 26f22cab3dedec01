package app.core;

/** SmartSortGroup's companion; it has no members. */
public final class SmartSortGroupCompanion {
}
