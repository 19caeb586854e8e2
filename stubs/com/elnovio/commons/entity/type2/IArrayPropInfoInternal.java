// Stand-in for the host platform's IArrayPropInfoInternal: only the members this code base calls.
package com.elnovio.commons.entity.type2;

import gw.entity.IArrayPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;

public class IArrayPropInfoInternal implements IArrayPropertyInfo {
  public boolean allowNullValue() {
    return false;
  }

  public ILinkPropertyInfo getAssociatedProperty() {
    return null;
  }

  public IEntityType getComponentEntityType() {
    return null;
  }
}
