/*
 * A displayable exception that holds only a message and reports its Gosu runtime type through
 * getIntrinsicType.
 */
package gw.plugin.notification.impl;

import gw.api.util.DisplayableException;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public class NotificationPluginNoMatchException extends DisplayableException implements IGosuClassObject {
  static {
    // Runs once when the class is initialized, before any constructor or getIntrinsicType call.
    GosuClassPathThing.init();
  }

  public NotificationPluginNoMatchException(String msg) {
    super(msg);
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
