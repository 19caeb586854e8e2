// Stand-in for the host platform's TypeFilter: only the members this code base calls.
package com.elnovio.commons.typelist;

public class TypeFilter {
  public String getName() {
    return null;
  }
}
