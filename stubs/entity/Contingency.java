// Stand-in for the host platform's Contingency: only the members this code base calls.
package entity;

import gw.api.domain.linkedobject.LinkedObjectContainer;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import typekey.ContingencyStatus;

public class Contingency implements LinkedObjectContainer {
  public static EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP;
  public static EntityPropertyInfoReference POLICYPERIOD_PROP;

  public Object getID() {
    return null;
  }

  public Policy getPolicy() {
    return null;
  }

  public PolicyPeriod getPolicyPeriod() {
    return null;
  }

  public void setPolicy(Policy policy) {
  }

  public void setPolicyPeriod(PolicyPeriod policyPeriod) {
  }

  public void setStatus(ContingencyStatus contingencyStatus) {
  }
}
