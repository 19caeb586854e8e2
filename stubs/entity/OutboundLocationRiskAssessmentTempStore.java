// Stand-in for the host platform's OutboundLocationRiskAssessmentTempStore: only the members this code base calls.
package entity;

import gw.api.database.spatial.SpatialPoint;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class OutboundLocationRiskAssessmentTempStore {
  public static EntityPropertyInfoReference POLICYLOCATION_PROP;
  public static EntityTypeReference<OutboundLocationRiskAssessmentTempStore> TYPE;

  public OutboundPeriodRiskAssessmentTempStore getOutboundPeriodRiskAssessmentTempStore() {
    return null;
  }

  public PolicyLocation getPolicyLocation() {
    return null;
  }

  public SpatialPoint getSpatialPoint() {
    return null;
  }
}
