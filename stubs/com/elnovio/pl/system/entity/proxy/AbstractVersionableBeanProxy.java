// Stand-in for the host platform's AbstractVersionableBeanProxy: only the members this code base calls.
package com.elnovio.pl.system.entity.proxy;

public class AbstractVersionableBeanProxy {
  private final Object _owner;

  public AbstractVersionableBeanProxy(Object owner) {
    _owner = owner;
  }

  public gw.pl.persistence.core.Bundle getBundle() {
    return _owner instanceof gw.pl.persistence.core.BundleProvider ? ((gw.pl.persistence.core.BundleProvider) _owner).getBundle() : null;
  }

  protected Object getOwner() {
    return _owner;
  }

  public void initNew() {
  }

  /** Whether the bundle that holds the bean changes the field (a property or its name). */
  public boolean isFieldChanged(Object o) {
    return ((entity.KeyableBean) _owner).isFieldChanged(o instanceof gw.entity.IEntityPropertyInfo ? ((gw.entity.IEntityPropertyInfo) o).getName() : String.valueOf(o));
  }
}
