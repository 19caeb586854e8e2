// Stand-in for the host platform's MutableReference: a value that a block can set and its caller read afterwards.
package com.elnovio.commons.util;

public class MutableReference<T> {
  private T _value;

  public MutableReference(T value) {
    _value = value;
  }

  public T get() {
    return _value;
  }

  public void set(T t) {
    _value = t;
  }
}
