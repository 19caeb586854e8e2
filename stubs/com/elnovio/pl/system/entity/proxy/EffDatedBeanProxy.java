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
  private final Object _owner;

  public EffDatedBeanProxy(Object owner) {
    _owner = owner;
  }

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

  public java.util.Set<IEntityPropertyInfo> getChangedProperties() {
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
    return _owner instanceof entity.KeyableBean ? ((entity.KeyableBean) _owner).getID() : null;
  }

  public IType getIntrinsicType() {
    return _owner instanceof gw.pl.persistence.core.Bean ? ((gw.pl.persistence.core.Bean) _owner).getIntrinsicType() : null;
  }

  protected Object getOwner() {
    return _owner;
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
