// Stand-in for the host platform's AbstractKeyableBeanProxy: only the members this code base calls.
package com.elnovio.pl.system.entity.proxy;

public class AbstractKeyableBeanProxy {
  protected Object getOwner() {
    return null;
  }

  public void setFieldValue(Object o1, Object o2) {
  }

  public void setPublicID(String s) {
  }
}
