// Stand-in for the host platform's EffDatedBeanProxy: only the members this code base calls.
package com.elnovio.pl.system.entity.proxy;

import entity.EffDated;
import entity.PolicyPeriod;
import gw.entity.IEntityPropertyInfo;
import gw.lang.reflect.IType;
import gw.pl.persistence.core.effdate.EffDatedKey;
import java.util.Date;
import typekey.ValidationLevel;

public class EffDatedBeanProxy {
  public static Date getTraversalDate(Date date) {
    return null;
  }

  public void beforeInsert() {
  }

  public void beforeUpdate() {
  }

  public Object getBranchId() {
    return null;
  }

  public PolicyPeriod getBranchUntyped() {
    return null;
  }

  public Object getChangedProperties() {
    return null;
  }

  public ValidationLevel getDefaultValidationLevel() {
    return null;
  }

  public Date getEffectiveDate() {
    return null;
  }

  public Object getFieldValue(IEntityPropertyInfo pi, boolean returnBeanForFK) {
    return null;
  }

  public Object getID() {
    return null;
  }

  public IType getIntrinsicType() {
    return null;
  }

  protected Object getOwner() {
    return null;
  }

  public Object getTraversalDate() {
    return null;
  }

  public EffDated getUnslicedUntyped() {
    return null;
  }

  public ValidationLevel getValidationLevel() {
    return null;
  }

  public EffDated loadEffDatedBean(EffDatedKey effDatedKey, Object o, Date date) {
    return null;
  }

  public void removed() {
  }
}
