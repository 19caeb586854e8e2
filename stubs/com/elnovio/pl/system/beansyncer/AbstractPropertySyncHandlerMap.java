// Stand-in for the host platform's AbstractPropertySyncHandlerMap: which sync handler applies to each property of a bean.
package com.elnovio.pl.system.beansyncer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AbstractPropertySyncHandlerMap {
  private final boolean _failIfNoMatch;
  private final Map<Object, Object> _handlers = new HashMap<Object, Object>();
  private final Set<Object> _skipped = new HashSet<Object>();

  public AbstractPropertySyncHandlerMap() {
    this(false);
  }

  public AbstractPropertySyncHandlerMap(boolean failIfNoMatch) {
    _failIfNoMatch = failIfNoMatch;
  }

  public void handleProperty(Object property, Object handler) {
    _handlers.put(property, handler);
  }

  public void skipProperty(Object property) {
    _skipped.add(property);
  }

  /** The handler of the property; null for a skipped one, or an error for an unknown one when matches are required. */
  public Object getHandler(Object property) {
    if (_skipped.contains(property)) {
      return null;
    }
    Object handler = _handlers.get(property);
    if (handler == null && _failIfNoMatch) {
      throw new IllegalArgumentException("No sync handler for " + property);
    }
    return handler;
  }
}
