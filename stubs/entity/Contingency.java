// Stand-in for the host platform's Contingency: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.LinkPropertyInfoCache;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.pl.persistence.type.EntityTypeReference;
import gw.entity.ILinkPropertyInfo;
import gw.api.domain.linkedobject.LinkedObjectContainer;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import typekey.ContingencyStatus;

public class Contingency implements LinkedObjectContainer {
  public static final EntityTypeReference<Contingency> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Contingency");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ID");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> POLICYPERIOD_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "PolicyPeriod");

  public gw.pl.persistence.core.Key getID() {
    return (gw.pl.persistence.core.Key) StandInFieldStore.get(this, "ID");
  }

  public Policy getPolicy() {
    return (Policy) StandInFieldStore.get(this, "Policy");
  }

  public PolicyPeriod getPolicyPeriod() {
    return (PolicyPeriod) StandInFieldStore.get(this, "PolicyPeriod");
  }

  public void setPolicy(Policy policy) {
    StandInFieldStore.set(this, "Policy", policy);
  }

  public void setPolicyPeriod(PolicyPeriod policyPeriod) {
    StandInFieldStore.set(this, "PolicyPeriod", policyPeriod);
  }

  public ContingencyStatus getStatus() {
    return (ContingencyStatus) StandInFieldStore.get(this, "Status");
  }

  public void setStatus(ContingencyStatus contingencyStatus) {
    StandInFieldStore.set(this, "Status", contingencyStatus);
  }
}
