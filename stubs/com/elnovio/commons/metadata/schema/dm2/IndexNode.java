// Stand-in for the host platform's IndexNode: only the members this code base calls.
package com.elnovio.commons.metadata.schema.dm2;

public class IndexNode {
  public Iterable<IndexColNode> getColumns() {
    return null;
  }
}
