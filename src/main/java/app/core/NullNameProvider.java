/*
 * Name provider whose name is always null.
 */
package app.core;

public final class NullNameProvider implements NameProvider {
  @Override
  public final String getName() {
    return null;
  }
}
