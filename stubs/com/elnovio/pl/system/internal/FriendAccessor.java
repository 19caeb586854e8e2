// Stand-in for the host platform's FriendAccessor: only the members this code base calls.
package com.elnovio.pl.system.internal;

/**
 * Hands one class's friend access object to the classes it trusts. The owning class installs it
 * once with init; access returns what was installed, or null before that.
 */
public class FriendAccessor<T> {
  private volatile T _access;

  public FriendAccessor(Class<? extends Object> clazz) {
  }

  public T access() {
    return _access;
  }

  public void init(T access) {
    _access = access;
  }
}
