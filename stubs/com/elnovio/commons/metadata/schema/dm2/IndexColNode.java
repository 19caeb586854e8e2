// Stand-in for the host platform's IndexColNode: only the members this code base calls.
package com.elnovio.commons.metadata.schema.dm2;

public class IndexColNode {
  public String getName() {
    return null;
  }
}
