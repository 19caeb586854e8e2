// Stand-in for the host platform's DelegateLoader: only the members this code base calls.
package com.elnovio.pl.persistence.code;

public class DelegateLoader {
  public static DelegateLoader newInstance(BeanBase beanBase, DelegateMap delegateMap) {
    return null;
  }

  public Object getImplementation(String s) {
    return null;
  }
}
