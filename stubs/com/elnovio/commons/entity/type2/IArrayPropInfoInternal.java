// Stand-in for the host platform's IArrayPropInfoInternal: only the members this code base calls.
package com.elnovio.commons.entity.type2;

import gw.entity.IArrayPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;

public interface IArrayPropInfoInternal extends IArrayPropertyInfo {
  default boolean allowNullValue() {
    return false;
  }

  default ILinkPropertyInfo getAssociatedProperty() {
    return null;
  }

  default IEntityType getComponentEntityType() {
    return null;
  }
}
