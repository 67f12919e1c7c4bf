/*
 * Implements IObjectWrapper on top of d, handing the interface's full name to the superclass
 * constructor.
 */
package loader;

import com.google.vr.dynamite.client.IObjectWrapper;

public class ObjectWrapperProxy extends com.google.ar.core.dependencies.d
    implements IObjectWrapper {
  public ObjectWrapperProxy() {
    super("com.google.vr.dynamite.client.IObjectWrapper");
  }
}
