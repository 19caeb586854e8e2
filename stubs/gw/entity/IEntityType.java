// Stand-in for the host platform's IEntityType: only the members this code base calls.
package gw.entity;

import gw.lang.reflect.IType;
import gw.lang.reflect.ITypeInfo;
import java.util.Iterator;
import java.util.List;

public interface IEntityType {
  default List<IEntityType> getAllSubtypes() {
    return null;
  }

  default String getDisplayName() {
    return null;
  }

  default Iterator<IEntityPropertyInfo> getEntityProperties() {
    return null;
  }

  default Object getImmediateSubtypes() {
    return null;
  }

  default Object getInterfaces() {
    return null;
  }

  default String getName() {
    return null;
  }

  default String getRelativeName() {
    return null;
  }

  default IEntityType getRootType() {
    return null;
  }

  default TypeKey getSubtypeTypeKey() {
    return null;
  }

  default IType getSupertype() {
    return null;
  }

  default IEntityType getSupertype_Entity() {
    return null;
  }

  default ITypeInfo getTypeInfo() {
    return null;
  }

  default boolean isAbstract() {
    return false;
  }

  default boolean isRetireable() {
    return false;
  }
}
