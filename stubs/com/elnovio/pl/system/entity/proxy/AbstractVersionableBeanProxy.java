// Stand-in for the host platform's AbstractVersionableBeanProxy: only the members this code base calls.
package com.elnovio.pl.system.entity.proxy;

public class AbstractVersionableBeanProxy {
  public Object getBundle() {
    return null;
  }

  protected Object getOwner() {
    return null;
  }

  public void initNew() {
  }

  public boolean isFieldChanged(Object o) {
    return false;
  }
}
