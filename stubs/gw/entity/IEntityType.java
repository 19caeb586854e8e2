// Stand-in for the host platform's IEntityType: only the members this code base calls.
package gw.entity;

import gw.lang.reflect.IType;
import java.util.Iterator;
import java.util.List;

public interface IEntityType extends IType {
  /**
   * The Java class that backs this entity type.
   */
  default Class<?> getBackingClass() {
    return gw.lang.reflect.TypeSystem.classOf(this);
  }

  default List<IEntityType> getAllSubtypes() {
    return null;
  }

  default Iterator<IEntityPropertyInfo> getEntityProperties() {
    return null;
  }

  default List<IEntityType> getImmediateSubtypes() {
    return null;
  }

  default IEntityType getRootType() {
    return null;
  }

  default TypeKey getSubtypeTypeKey() {
    return null;
  }

  default IEntityType getSupertype_Entity() {
    return getSupertype() instanceof IEntityType ? (IEntityType) getSupertype() : null;
  }

  default boolean isAbstract() {
    return false;
  }

  default boolean isRetireable() {
    return false;
  }
}
