// Stand-in for the host platform's AccountContactRole: only the members this code base calls.
package entity;

import gw.entity.IColumnPropertyInfo;
import gw.entity.ITypekeyPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public interface AccountContactRole extends Referenceable, KeyableBean {
  EntityPropertyInfoReference ACCOUNTCONTACT_PROP = null;
  EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP = null;
  EntityPropertyInfoReference<IColumnPropertyInfo> RETIREDVALUE_PROP = null;
  DynamicEntityPropertyInfoReference<IColumnPropertyInfo> RETIRED_DYNPROP = null;
  EntityPropertyInfoReference<ITypekeyPropertyInfo> SUBTYPE_PROP = null;
  EntityTypeReference<AccountContactRole> TYPE = null;

  default boolean canRemove() {
    return false;
  }

  default AccountContact getAccountContact() {
    return null;
  }


  default Key getID() {
    return null;
  }


  default String getPublicID() {
    return null;
  }

  default Iterable<AccountContactRoleReplacement> getReplaces() {
    return null;
  }


  default void initialize() {
  }

  default boolean isReferenced() {
    return false;
  }
}
