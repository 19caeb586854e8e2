// Stand-in for the host platform's VariableElement: only the members this code base calls.
package com.elnovio.pl.web.symbol;

public class VariableElement {
  public String getName() {
    return null;
  }

  public Object getValue() {
    return null;
  }
}
