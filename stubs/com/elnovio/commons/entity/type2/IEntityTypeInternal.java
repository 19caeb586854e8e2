// Stand-in for the host platform's IEntityTypeInternal: only the members this code base calls.
package com.elnovio.commons.entity.type2;

import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;
import gw.lang.reflect.java.IJavaClassInfo;
import java.util.Iterator;

public interface IEntityTypeInternal extends IEntityType {
  default IJavaClassInfo getBackingClassInfo() {
    return new IJavaClassInfo(gw.lang.reflect.TypeSystem.classOf(this));
  }

  default Iterator<?> getDMFileProperties() {
    return null;
  }

  default IEntityType getEffDatedBranchType() {
    return null;
  }

  default ILinkPropertyInfo getEffDatedContainerProperty() {
    return null;
  }

  default gw.entity.IColumnPropertyInfo getIDProperty() {
    return new com.elnovio.commons.metadata.types.ColumnPropertyInfoCache<>(this, "ID").get();
  }

  default com.elnovio.commons.metadata.schema.dm2.EntityNode getMetadataNode() {
    return new com.elnovio.commons.metadata.schema.dm2.EntityNode(gw.lang.reflect.TypeSystem.classOf(this));
  }

  default boolean isEffDated() {
    Class<?> c = gw.lang.reflect.TypeSystem.classOf(this);
    return c != null && entity.EffDated.class.isAssignableFrom(c);
  }

  default boolean isLocalizationTableType() {
    return false;
  }

  default boolean isPersistent() {
    return true;
  }
}
