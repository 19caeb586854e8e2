// Stand-in for the host platform's Worksheet: only the members this code base calls.
package com.elnovio.pl.web.navigation.workspace;

public class Worksheet {
  public Object getDestination() {
    return null;
  }

  public Object getId() {
    return null;
  }

  public Object getVariables() {
    return null;
  }
}
