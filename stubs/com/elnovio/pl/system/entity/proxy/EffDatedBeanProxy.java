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

  /** The key of the owner's branch. */
  public Object getBranchId() {
    Object branch = ((entity.KeyableBean) _owner).getFieldValue("Branch");
    return branch instanceof entity.KeyableBean ? ((entity.KeyableBean) branch).getID() : null;
  }

  public PolicyPeriod getBranchUntyped() {
    return (PolicyPeriod) ((entity.KeyableBean) _owner).getFieldValue("Branch");
  }

  /** The properties the bundle holding the bean changes. */
  @SuppressWarnings("unchecked")
  public java.util.Set<IEntityPropertyInfo> getChangedProperties() {
    return (java.util.Set<IEntityPropertyInfo>) ((com.elnovio._generated.entity.KeyableBeanInternal) _owner).getChangedFieldsForRow();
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

  /** The stored bean of the key's fixed ID in the key's branch; one version per bean, so on any date. */
  public EffDated loadEffDatedBean(EffDatedKey effDatedKey, Object o, Date date) {
    Object branchId = effDatedKey.getBranchId();
    for (Object bean : gw.api.database.Queries.createQuery(effDatedKey.getFixedId().getType()).select()) {
      EffDated e = (EffDated) bean;
      entity.KeyableBean branch = (entity.KeyableBean) e.getBranchUntyped();
      if (effDatedKey.getFixedId().equals(e.getFixedId()) && (branchId == null || branch != null && branchId.equals(branch.getID()))) {
        return e;
      }
    }
    return null;
  }

  public void removed() {
  }
}
