// Stand-in for the host platform's LocklessLazyVar: only the members this code base calls.
package gw.util.concurrent;

public class LocklessLazyVar<T> {
  public void clear() {
  }

  public T get() {
    return null;
  }

  protected Object init() {
    return null;
  }
}
