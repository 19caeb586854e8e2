// Stand-in for the host platform's IExecutableFragment: only the members this code base calls.
package com.elnovio.pl.system.expression;

public class IExecutableFragment {
  public String getType() {
    return null;
  }
}
