// Stand-in for the host platform's OutboundLocationRiskAssessmentTempStore: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.LinkPropertyInfoCache;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.entity.ILinkPropertyInfo;
import gw.api.database.spatial.SpatialPoint;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class OutboundLocationRiskAssessmentTempStore extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<OutboundLocationRiskAssessmentTempStore> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.OutboundLocationRiskAssessmentTempStore");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> POLICYLOCATION_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "PolicyLocation");

  public OutboundPeriodRiskAssessmentTempStore getOutboundPeriodRiskAssessmentTempStore() {
    return (OutboundPeriodRiskAssessmentTempStore) StandInFieldStore.get(this, "OutboundPeriodRiskAssessmentTempStore");
  }

  public PolicyLocation getPolicyLocation() {
    return (PolicyLocation) StandInFieldStore.get(this, "PolicyLocation");
  }

  public SpatialPoint getSpatialPoint() {
    return (SpatialPoint) StandInFieldStore.get(this, "SpatialPoint");
  }
}
