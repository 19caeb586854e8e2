// Stand-in for the host platform's LocklessLazyVar: only the members this code base calls.
package gw.util.concurrent;

/** A value made by init() on first use; two threads racing may both make it, and one wins. */
public class LocklessLazyVar<T> {
  private volatile T _value;

  public void clear() {
    _value = null;
  }

  @SuppressWarnings("unchecked")
  public T get() {
    T value = _value;
    if (value == null) {
      value = (T) init();
      _value = value;
    }
    return value;
  }

  protected Object init() {
    return null;
  }
}
