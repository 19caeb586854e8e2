// Stand-in for the host platform's KeyableBean: only the members this code base calls.
package entity;

import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.Bean;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;

public interface KeyableBean extends Bean {
  DynamicEntityPropertyInfoReference ID_DYNPROP = null;
  DynamicEntityPropertyInfoReference PUBLICID_DYNPROP = null;


  default String getCodeIdentifier() {
    return null;
  }

  default String getDisplayName() {
    return null;
  }

  default Object getFieldValue(Object o) {
    return null;
  }

  default Key getID() {
    return null;
  }


  default Object getOriginalValue(IEntityPropertyInfo iEntityPropertyInfo) {
    return null;
  }

  default String getPublicID() {
    return null;
  }

  default boolean isFieldChanged(String s) {
    return false;
  }

  default boolean isNew() {
    return false;
  }

  default void remove() {
  }

  default void setFieldValue(Object o1, Object o2) {
  }
}
