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

  public boolean isFieldChanged(Object o) {
    return false;
  }
}
