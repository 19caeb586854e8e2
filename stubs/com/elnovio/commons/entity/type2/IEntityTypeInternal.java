// Stand-in for the host platform's IEntityTypeInternal: only the members this code base calls.
package com.elnovio.commons.entity.type2;

import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;
import gw.lang.reflect.java.IJavaClassInfo;
import java.util.Iterator;

public interface IEntityTypeInternal {
  default IJavaClassInfo getBackingClassInfo() {
    return null;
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

  default IEntityPropertyInfo getIDProperty() {
    return null;
  }

  default Object getMetadataNode() {
    return null;
  }

  default boolean isEffDated() {
    return false;
  }

  default boolean isLocalizationTableType() {
    return false;
  }

  default boolean isPersistent() {
    return false;
  }
}
