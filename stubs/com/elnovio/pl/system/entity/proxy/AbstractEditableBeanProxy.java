// Stand-in for the host platform's AbstractEditableBeanProxy: only the members this code base calls.
package com.elnovio.pl.system.entity.proxy;

public class AbstractEditableBeanProxy {
  private final Object _owner;

  public AbstractEditableBeanProxy(Object owner) {
    _owner = owner;
  }

  /** A new bean in the bundle with the bean's own values; its arrays start empty. */
  public Object createNewBeanFromData(Object o, boolean b) {
    return entity.StandInBeanCopy.fromData(_owner, (gw.pl.persistence.core.Bundle) o);
  }

  protected Object getOwner() {
    return _owner;
  }
}
