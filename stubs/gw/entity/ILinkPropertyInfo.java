// Stand-in for the host platform's ILinkPropertyInfo: only the members this code base calls.
package gw.entity;

import gw.lang.reflect.IPropertyAccessor;
import gw.lang.reflect.IPropertyInfo;
import gw.lang.reflect.IType;

public interface ILinkPropertyInfo extends IPropertyInfo {
  default boolean allowNullValue() {
    return false;
  }

  default IPropertyAccessor getAccessor() {
    return null;
  }

  default Object getAssociatedArrays() {
    return null;
  }

  default IType getFeatureType() {
    return null;
  }

  default String getName() {
    return null;
  }

  default Object getOwnersType() {
    return null;
  }

  default Object getOwnersType_Entity() {
    return null;
  }

  default boolean isVirtual() {
    return false;
  }
}
