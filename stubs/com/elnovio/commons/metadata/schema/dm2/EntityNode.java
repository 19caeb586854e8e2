// Stand-in for the host platform's EntityNode: only the members this code base calls.
package com.elnovio.commons.metadata.schema.dm2;

import java.util.Collections;
import java.util.List;

public class EntityNode {
  // Every entity of the stand-in data model is kept in the store.
  public boolean isPersistent() {
    return true;
  }

  public List<IndexNode> getIndexes() {
    return Collections.emptyList();
  }
}
