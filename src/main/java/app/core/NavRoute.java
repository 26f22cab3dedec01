package app.core;

/** A destination a dialog's button opens (a NavItem). */
public interface NavRoute {
}
