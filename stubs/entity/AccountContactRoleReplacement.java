// Stand-in for the host platform's AccountContactRoleReplacement: only the members this code base calls.
package entity;

import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public interface AccountContactRoleReplacement extends KeyableBean {
  EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP = null;
  EntityPropertyInfoReference MERGEDPUBLICID_PROP = null;
  EntityTypeReference<AccountContactRoleReplacement> TYPE = null;

  default Key getID() {
    return null;
  }

  default String getMergedPublicID() {
    return null;
  }

  default KeyableBean getReplacementAccountContactRole() {
    return null;
  }

  default void setMergedPublicID(boolean b) {
  }
}
