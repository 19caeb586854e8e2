// Stand-in for the host platform's EffDated: only the members this code base calls.
package entity;

import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.lang.reflect.IPropertyInfo;
import gw.pl.persistence.core.Bean;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.core.effdate.EffDatedVersionList;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;

public interface EffDated extends KeyableBean, EffDatedBase {
  DynamicEntityPropertyInfoReference<ILinkPropertyInfo> BASEDONID_DYNPROP = null;
  DynamicEntityPropertyInfoReference<ILinkPropertyInfo> BRANCHID_DYNPROP = null;
  DynamicEntityPropertyInfoReference CHANGETYPE_DYNPROP = null;
  DynamicEntityPropertyInfoReference EFFECTIVEDATE_DYNPROP = null;
  DynamicEntityPropertyInfoReference EXPIRATIONDATE_DYNPROP = null;
  DynamicEntityPropertyInfoReference<ILinkPropertyInfo> FIXEDID_DYNPROP = null;
  EntityTypeReference<EffDated> TYPE = null;

  default Clause getBasedOnUntyped() {
    return null;
  }

  default EffDatedBranch getBranchUntyped() {
    return null;
  }

  default Object getChangeType() {
    return null;
  }

  default String getDisplayName() {
    return null;
  }

  default Date getEffectiveDate() {
    return null;
  }

  default Date getExpirationDate() {
    return null;
  }

  default Object getFieldValue(Object o) {
    return null;
  }

  default Key getFixedId() {
    return null;
  }

  default Key getID() {
    return null;
  }


  default String getName() {
    return null;
  }


  default Date getSliceDate() {
    return null;
  }

  default EffDatedBase getSliceUntyped(Object o) {
    return null;
  }

  default EffDated getUnslicedUntyped() {
    return null;
  }

  default EffDatedVersionList getVersionListUntyped() {
    return null;
  }

  default boolean isEffective(Date date) {
    return false;
  }

  default boolean isFieldChanged(String s) {
    return false;
  }

  default boolean isFieldChangedFromBasedOn(String s) {
    return false;
  }

  default boolean isNew() {
    return false;
  }

  default boolean isSlice() {
    return false;
  }

  default void remove() {
  }

  default void setEffectiveDate(Date date) {
  }

  default void setEffectiveWindow(Date date1, Date date2) {
  }

  default void setExpirationDate(Date date) {
  }

  default void setFieldValue(Object o1, Object o2) {
  }

  default EffDated splitUntyped(Date date) {
    return null;
  }
}
