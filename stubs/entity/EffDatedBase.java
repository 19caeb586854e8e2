// Stand-in for the host platform's EffDatedBase: only the members this code base calls.
package entity;

import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import java.util.Date;

public interface EffDatedBase extends KeyableBean {
  DynamicEntityPropertyInfoReference<ILinkPropertyInfo> BASEDONID_DYNPROP = null;

  default EffDatedBase getSliceUntyped(Date date) {
    return null;
  }

  default boolean isNew() {
    return false;
  }

  default void remove() {
  }

  default void setFieldValue(String s, Date date) {
  }
}
