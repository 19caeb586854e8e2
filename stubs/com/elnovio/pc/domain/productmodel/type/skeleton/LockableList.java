// Stand-in for the host platform's LockableList: only the members this code base calls.
package com.elnovio.pc.domain.productmodel.type.skeleton;

public class LockableList<T> {
  public void add(T t) {
  }

  public void lock() {
  }

  public void trimToSize() {
  }
}
