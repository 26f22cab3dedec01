/*
 * Empty interface whose implementers gain no behavior from it.
 */
package app.core;

public interface LicenseTag {
}
