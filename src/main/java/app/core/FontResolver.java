/*
 * Contract that turns a RemoteFont into a resolved object, with a continuation passed along with
 * the request.
 */
package app.core;

import dralalio.launcher.text.RemoteFont;

public interface FontResolver {
  public abstract Object resolve(RemoteFont remoteFont, BaseContinuation continuation);
}
