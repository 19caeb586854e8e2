// Stand-in for the host platform's DependenciesBase: only the members this code base calls.
package gw.pl.util.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * An in-memory registry of dependencies keyed by their class.
 */
public class DependenciesBase {
  private final Map<Class<?>, Object> _dependencies = new ConcurrentHashMap<>();
  private volatile boolean _initializing;

  public void clearDependencies() {
    _dependencies.clear();
  }

  @SuppressWarnings("unchecked")
  public <T> T getDependency(Class<T> clazz) {
    return (T) _dependencies.get(clazz);
  }

  public boolean getInitializing() {
    return _initializing;
  }

  public void setDependency(Class<?> clazz, Object o) {
    if (o == null) {
      _dependencies.remove(clazz);
    } else {
      _dependencies.put(clazz, o);
    }
  }

  public void setInitializing(boolean b) {
    _initializing = b;
  }
}
