// Stand-in for the host platform's Worksheet: only the members this code base calls.
package com.elnovio.pl.web.navigation.workspace;

public class Worksheet {
  public com.elnovio.pl.web.navigation.Destination getDestination() {
    return null;
  }

  public String getId() {
    return null;
  }

  public java.util.List<com.elnovio.pl.web.symbol.VariableElement> getVariables() {
    return null;
  }
}
