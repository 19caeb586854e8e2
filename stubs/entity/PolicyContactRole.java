// Stand-in for the host platform's PolicyContactRole: only the members this code base calls.
package entity;

import gw.entity.IColumnPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public interface PolicyContactRole {
  EntityPropertyInfoReference ACCOUNTCONTACTROLE_PROP = null;
  DynamicEntityPropertyInfoReference<ILinkPropertyInfo> BRANCHID_DYNPROP = null;
  EntityPropertyInfoReference CONTACTDENORM_PROP = null;
  DynamicEntityPropertyInfoReference EFFECTIVEDATE_DYNPROP = null;
  EntityPropertyInfoReference<IColumnPropertyInfo> EFFECTIVEDATE_PROP = null;
  DynamicEntityPropertyInfoReference EXPIRATIONDATE_DYNPROP = null;
  EntityPropertyInfoReference<IColumnPropertyInfo> EXPIRATIONDATE_PROP = null;
  EntityTypeReference<PolicyContactRole> TYPE = null;

  default void assignToSource(AccountContactRole accountContactRole) {
  }

  default Account getAccountContactRole() {
    return null;
  }

  default Account getBranch() {
    return null;
  }

  default Contact getContactDenorm() {
    return null;
  }

  default Object getEffectiveDate() {
    return null;
  }

  default Object getExpirationDate() {
    return null;
  }

  default Object getID() {
    return null;
  }


  default PolicyContactRole getSlice(Object o) {
    return null;
  }

  default Object getSubtype() {
    return null;
  }

  default PolicyContactRole getUnsliced() {
    return null;
  }

  default boolean isEffective(Object o) {
    return false;
  }

  default void setContactDenorm(Object o) {
  }

  default void setFieldValue(Object o, AccountContactRole accountContactRole) {
  }
}
