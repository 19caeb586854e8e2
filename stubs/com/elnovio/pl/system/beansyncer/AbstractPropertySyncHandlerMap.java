// Stand-in for the host platform's AbstractPropertySyncHandlerMap: only the members this code base calls.
package com.elnovio.pl.system.beansyncer;

public class AbstractPropertySyncHandlerMap {
  public void handleProperty(Object o1, Object o2) {
  }

  public void skipProperty(Object o) {
  }
}
