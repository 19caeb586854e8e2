// Stand-in for the host platform's RIRiskVLContainer: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class RIRiskVLContainer extends com.elnovio._generated.entity.RIRiskVLContainerInternal implements KeyableBean {
  public static final EntityTypeReference<RIRiskVLContainer> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.RIRiskVLContainer");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ID");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> RISKNUMBER_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "RiskNumber");

  public RIRiskVLContainer(Bundle bundle) {
    bundle.add(this);
  }

  public void changeRiskNumber(String s) {
    ((com.elnovio.pc.domain.reinsurance.RIRiskVLContainerPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.reinsurance.RIRiskVLContainerPublicMethods")).changeRiskNumber(s);
  }

  public String getRiskNumber() {
    return (String) StandInFieldStore.get(this, "RiskNumber");
  }

  public RIRiskVersionList[] getVersionLists() {
    return StandInFieldStore.array(this, "VersionLists", RIRiskVersionList.class);
  }

  /**
   * This stub always gives null, where the platform gives the bean back with its values read
   * again.
   */
  public RIRiskVLContainer refresh() {
    return null;
  }

  public void setPolicy(Policy policy) {
    StandInFieldStore.set(this, "Policy", policy);
  }
}
