// Stand-in for the host platform's AbstractKeyableBeanProxy: only the members this code base calls.
package com.elnovio.pl.system.entity.proxy;

public class AbstractKeyableBeanProxy {
  private final Object _owner;

  public AbstractKeyableBeanProxy(Object owner) {
    _owner = owner;
  }

  protected Object getOwner() {
    return _owner;
  }

  public void setFieldValue(Object o1, Object o2) {
  }

  public void setPublicID(String s) {
  }
}
