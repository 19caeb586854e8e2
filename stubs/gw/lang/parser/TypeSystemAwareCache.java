// Stand-in for the host platform's TypeSystemAwareCache: only the members this code base calls.
package gw.lang.parser;

import gw.util.concurrent.Cache;

import java.util.HashMap;
import java.util.Map;

/**
 * A cache that loads a missing value through its miss handler; clear() empties it.
 */
public class TypeSystemAwareCache<T, U> {
  private final Map<T, U> _values = new HashMap<T, U>();
  private final Cache.MissHandler<T, U> _missHandler;

  public TypeSystemAwareCache(String name, int size, Cache.MissHandler<T, U> missHandler) {
    _missHandler = missHandler;
  }

  public synchronized void clear() {
    _values.clear();
  }

  public synchronized U get(T key) {
    if (!_values.containsKey(key)) {
      _values.put(key, _missHandler.load(key));
    }
    return _values.get(key);
  }
}
