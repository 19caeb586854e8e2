// Stand-in for the host platform's MutableReference: only the members this code base calls.
package com.elnovio.commons.util;

public class MutableReference<T> {
  public MutableReference(boolean b) {
  }

  public T get() {
    return null;
  }

  public void set(T t) {
  }
}
