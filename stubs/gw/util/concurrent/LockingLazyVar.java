// Stand-in for the host platform's LockingLazyVar: only the members this code base calls.
package gw.util.concurrent;

import java.util.function.Supplier;

/**
 * A value built on first get() under a lock, kept until clear().
 */
public abstract class LockingLazyVar<T> {
  private T _value;
  private boolean _initialized;

  public static <T> LockingLazyVar<T> make(final Supplier<T> supplier) {
    return new LockingLazyVar<T>() {
      @Override
      protected T init() {
        return supplier.get();
      }
    };
  }

  public synchronized T get() {
    if (!_initialized) {
      _value = init();
      _initialized = true;
    }
    return _value;
  }

  public synchronized void clear() {
    _value = null;
    _initialized = false;
  }

  protected abstract T init();
}
