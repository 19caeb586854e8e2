// Stand-in for the host platform's FriendAccessor: only the members this code base calls.
package com.elnovio.pl.system.internal;

/**
 * Hands one class's friend access object to the classes it trusts. The owning class installs it
 * once with init; access returns what was installed, or null before that.
 */
public class FriendAccessor<T> {
  private volatile T _access;
  private final Class<? extends Object> _owner;

  public FriendAccessor(Class<? extends Object> clazz) {
    _owner = clazz;
  }

  // The owning class installs its access in its static initializer, so it is initialized first.
  public T access() {
    if (_access == null && _owner != null) {
      try {
        Class.forName(_owner.getName(), true, _owner.getClassLoader());
      } catch (ClassNotFoundException e) {
        throw new IllegalStateException(e);
      }
    }
    return _access;
  }

  public void init(T access) {
    _access = access;
  }
}
