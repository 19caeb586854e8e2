// Stand-in for the host platform's Languages: only the members this code base calls.
package com.elnovio.pl.system.locale;

public class Languages {
  public Object getProperty(String s, Object[] os) {
    return null;
  }

  public boolean hasProperty(String s) {
    return false;
  }
}
