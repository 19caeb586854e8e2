// Stand-in for the host platform's IArrayPropertyInfo: only the members this code base calls.
package gw.entity;

import gw.lang.reflect.IPropertyAccessor;
import gw.lang.reflect.IType;

public interface IArrayPropertyInfo extends IEntityPropertyInfo {
  default IPropertyAccessor getAccessor() {
    return null;
  }

  default IEntityType getComponentEntityType() {
    return null;
  }

  default IType getFeatureType() {
    return null;
  }

  default String getName() {
    return null;
  }

  default IType getOwnersType() {
    return null;
  }

  default boolean isEdgeFKArray() {
    return false;
  }
}
