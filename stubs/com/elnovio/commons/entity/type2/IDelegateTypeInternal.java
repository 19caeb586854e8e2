// Stand-in for the host platform's IDelegateTypeInternal: only the members this code base calls.
package com.elnovio.commons.entity.type2;

import gw.entity.IEntityType;
import java.util.Collection;

public class IDelegateTypeInternal {
  public Collection<IEntityType> getImplementingTypes() {
    return null;
  }
}
