// Stand-in for the host platform's EffDatedPublicMethods: only the members this code base calls.
package com.elnovio.pl.domain.persistence.core.effdate;

import entity.EffDated;
import entity.EffDatedBranch;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import java.util.Date;

public class EffDatedPublicMethods extends com.elnovio.pl.domain.persistence.core.HostBeanDelegate {
  public EffDatedPublicMethods() {
    super(null);
  }

  /** The host's effective-dated members of a bean, one version per bean. */
  public EffDatedPublicMethods(Object bean) {
    super(bean);
  }

  public static final DynamicEntityPropertyInfoReference<ILinkPropertyInfo> BRANCHID_DYNPROP = new DynamicEntityPropertyInfoReference<>("BranchID", true);
  public static final DynamicEntityPropertyInfoReference<ILinkPropertyInfo> FIXEDID_DYNPROP = new DynamicEntityPropertyInfoReference<>("FixedId", true);

  public EffDated getBasedOnUntyped() {
    return (EffDated) field("BasedOn");
  }

  public EffDatedBranch getBranchUntyped() {
    return (EffDatedBranch) field("Branch");
  }

  public Date getEffectiveDate() {
    return (Date) field("EffectiveDate");
  }

  public Date getExpirationDate() {
    return (Date) field("ExpirationDate");
  }

  public Key getFixedId() {
    return (Key) field("FixedId");
  }

  public EffDated getUnslicedUntyped() {
    return (EffDated) _bean;
  }

  /** Whether the field differs from the based-on version's (the bean the branch copied it from); on a bean based on none, whether it is set. */
  public boolean isFieldChangedFromBasedOn(String s) {
    EffDated basedOn = getBasedOnUntyped();
    return !java.util.Objects.equals(basedOn == null ? null : basedOn.getFieldValue(s), field(s));
  }

  public void setEffectiveDate(Date date) {
    set("EffectiveDate", date);
  }

  public void setEffectiveWindow(Date date1, Date date2) {
    set("EffectiveDate", date1);
    set("ExpirationDate", date2);
  }

  public void setExpirationDate(Date date) {
    set("ExpirationDate", date);
  }

  public EffDated splitUntyped(Date date) {
    return null;
  }
}
