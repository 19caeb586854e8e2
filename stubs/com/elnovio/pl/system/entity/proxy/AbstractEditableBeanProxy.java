// Stand-in for the host platform's AbstractEditableBeanProxy: only the members this code base calls.
package com.elnovio.pl.system.entity.proxy;

public class AbstractEditableBeanProxy {
  private final Object _owner;

  public AbstractEditableBeanProxy(Object owner) {
    _owner = owner;
  }

  public Object createNewBeanFromData(Object o, boolean b) {
    return null;
  }

  protected Object getOwner() {
    return _owner;
  }
}
