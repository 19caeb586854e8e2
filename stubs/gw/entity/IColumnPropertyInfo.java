// Stand-in for the host platform's IColumnPropertyInfo: only the members this code base calls.
package gw.entity;

import gw.lang.reflect.IPropertyInfo;

public interface IColumnPropertyInfo extends IPropertyInfo, IEntityPropertyInfo {
  default String getDisplayName() {
    return null;
  }

  default String getName() {
    return null;
  }

  default IEntityType getOwnersType_Entity() {
    return null;
  }
}
