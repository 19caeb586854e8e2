// Stand-in for the host platform's EffDatedPublicMethods: only the members this code base calls.
package com.elnovio.pl.domain.persistence.core.effdate;

import entity.EffDated;
import entity.EffDatedBranch;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import java.util.Date;

public class EffDatedPublicMethods {
  public static final DynamicEntityPropertyInfoReference<ILinkPropertyInfo> BRANCHID_DYNPROP = new DynamicEntityPropertyInfoReference<>("BranchID", true);
  public static final DynamicEntityPropertyInfoReference<ILinkPropertyInfo> FIXEDID_DYNPROP = new DynamicEntityPropertyInfoReference<>("FixedId", true);

  public EffDated getBasedOnUntyped() {
    return null;
  }

  public EffDatedBranch getBranchUntyped() {
    return null;
  }

  public Date getEffectiveDate() {
    return null;
  }

  public Date getExpirationDate() {
    return null;
  }

  public Key getFixedId() {
    return null;
  }

  public EffDated getUnslicedUntyped() {
    return null;
  }

  public boolean isFieldChangedFromBasedOn(String s) {
    return false;
  }

  public void setEffectiveDate(Date date) {
  }

  public void setEffectiveWindow(Date date1, Date date2) {
  }

  public void setExpirationDate(Date date) {
  }

  public EffDated splitUntyped(Date date) {
    return null;
  }
}
