// Stand-in for the host platform's ILinkPropertyInfo: only the members this code base calls.
package gw.entity;

import java.util.Collections;
import java.util.List;

public interface ILinkPropertyInfo extends IEntityPropertyInfo {
  default boolean allowNullValue() {
    return true;
  }

  default List<IArrayPropertyInfo> getAssociatedArrays() {
    return Collections.emptyList();
  }

  default boolean isVirtual() {
    return false;
  }
}
