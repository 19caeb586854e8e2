/*
 * Implements the four-argument createCustomHistoryEvent of CustomHistory using the two-argument
 * form, which subclasses supply. The event is built first, so its entity links, user, timestamp
 * and description are already set, and then the start and end values are stored as its original
 * and new values.
 */
package gw.api.history;

import entity.History;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.concurrent.Callable;

import typekey.CustomHistoryType;

public abstract class AbstractCustomHistoryImpl implements CustomHistory, IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  @Override
  public History createCustomHistoryEvent(CustomHistoryType type, Callable<String> callable, String startValue, String endValue) {
    History h = createCustomHistoryEvent(type, callable);
    h.setOriginalValue(startValue);
    h.setNewValue(endValue);
    return h;
  }


  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

}
