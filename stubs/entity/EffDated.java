// Stand-in for the host platform's EffDated: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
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

public interface EffDated extends com.elnovio._generated.entity.EffDatedInternal, KeyableBean, EffDatedBase {
  EntityTypeReference<EffDated> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.EffDated");
  DynamicEntityPropertyInfoReference<ILinkPropertyInfo> BASEDONID_DYNPROP = new DynamicEntityPropertyInfoReference<>("BasedOnID", true);
  DynamicEntityPropertyInfoReference<ILinkPropertyInfo> BRANCHID_DYNPROP = new DynamicEntityPropertyInfoReference<>("BranchID", true);
  DynamicEntityPropertyInfoReference CHANGETYPE_DYNPROP = new DynamicEntityPropertyInfoReference<>("ChangeType", false);
  DynamicEntityPropertyInfoReference EFFECTIVEDATE_DYNPROP = new DynamicEntityPropertyInfoReference<>("EffectiveDate", false);
  DynamicEntityPropertyInfoReference EXPIRATIONDATE_DYNPROP = new DynamicEntityPropertyInfoReference<>("ExpirationDate", false);
  DynamicEntityPropertyInfoReference<ILinkPropertyInfo> FIXEDID_DYNPROP = new DynamicEntityPropertyInfoReference<>("FixedId", true);

  default EffDated getBasedOnUntyped() {
    return (EffDated) StandInFieldStore.get(this, "BasedOn");
  }

  default EffDatedBranch getBranchUntyped() {
    return (EffDatedBranch) StandInFieldStore.get(this, "Branch");
  }

  default typekey.EffDatedChangeType getChangeType() {
    return (typekey.EffDatedChangeType) StandInFieldStore.get(this, "ChangeType");
  }

  /** A set DisplayName, else the name other beans show. */
  default String getDisplayName() {
    String name = (String) StandInFieldStore.get(this, "DisplayName");
    return name != null ? name : EffDatedBase.super.getDisplayName();
  }

  /** One version per bean: a bean takes effect with its branch, unless it says otherwise. */
  default Date getEffectiveDate() {
    Date date = (Date) StandInFieldStore.get(this, "EffectiveDate");
    EffDatedBranch branch = getBranchUntyped();
    return date != null || branch == null ? date : branch.getPeriodStart();
  }

  /** One version per bean: a bean ends with its branch, unless it says otherwise. */
  default Date getExpirationDate() {
    Date date = (Date) StandInFieldStore.get(this, "ExpirationDate");
    EffDatedBranch branch = getBranchUntyped();
    return date != null || branch == null ? date : branch.getPeriodEnd();
  }

  default Object getFieldValue(Object o) {
    return (Object) StandInFieldStore.get(this, o);
  }

  default Key getFixedId() {
    return (Key) StandInFieldStore.get(this, "FixedId");
  }

  default Key getID() {
    return (Key) StandInFieldStore.get(this, "ID");
  }


  default String getName() {
    return (String) StandInFieldStore.get(this, "Name");
  }


  default Date getSliceDate() {
    return (Date) StandInFieldStore.get(this, "SliceDate");
  }

  /** One version per bean: the bean is its own slice on any date. */
  default EffDatedBase getSliceUntyped(Object o) {
    return this;
  }

  default EffDated getUnslicedUntyped() {
    EffDated unsliced = (EffDated) StandInFieldStore.get(this, "UnslicedUntyped");
    return unsliced != null ? unsliced : this;
  }

  /** One version per bean: the bean's version list holds the bean alone. */
  default EffDatedVersionList getVersionListUntyped() {
    EffDatedVersionList list = (EffDatedVersionList) StandInFieldStore.get(this, "VersionListUntyped");
    return list != null ? list : new com.elnovio.pl.system.entity.proxy.EffDatedVersionListImpl(this);
  }

  default boolean isEffective(Date date) {
    return getEffectiveDate() != null && getExpirationDate() != null && !date.before(getEffectiveDate()) && date.before(getExpirationDate());
  }

  default boolean isFieldChangedFromBasedOn(String s) {
    return new com.elnovio.pl.domain.persistence.core.effdate.EffDatedPublicMethods(this).isFieldChangedFromBasedOn(s);
  }

  default boolean isSlice() {
    Object value = StandInFieldStore.get(this, "Slice");
    return value == null ? false : (Boolean) value;
  }

  default void setEffectiveDate(Date date) {
    StandInFieldStore.set(this, "EffectiveDate", date);
  }

  default void setEffectiveWindow(Date date1, Date date2) {
    StandInFieldStore.set(this, "EffectiveDate", date1);
    StandInFieldStore.set(this, "ExpirationDate", date2);
  }

  default void setExpirationDate(Date date) {
    StandInFieldStore.set(this, "ExpirationDate", date);
  }

  default void setFieldValue(Object o1, Object o2) {
    StandInFieldStore.set(this, o1, o2);
  }

  /**
   * splitUntyped always gives null in this stub and leaves the bean unchanged, unlike the
   * platform, which splits the effective-dated bean at the given date and returns the new version.
   */
  default EffDated splitUntyped(Date date) {
    return null;
  }
}
