// Stand-in for the host platform's RIRiskVLContainer: only the members this code base calls.
package entity;

import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class RIRiskVLContainer {
  public static EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP;
  public static EntityPropertyInfoReference<IColumnPropertyInfo> RISKNUMBER_PROP;
  public static EntityTypeReference<RIRiskVLContainer> TYPE;

  public RIRiskVLContainer(Bundle bundle) {
  }

  public void changeRiskNumber(String s) {
  }

  public Key getID() {
    return null;
  }

  public String getRiskNumber() {
    return null;
  }

  public Iterable<RIRiskVersionList> getVersionLists() {
    return null;
  }

  public RIRiskVLContainer refresh() {
    return null;
  }

  public void setPolicy(Policy policy) {
  }
}
