/*
 * Groups the inputs for a location risk assessment: a context string, a risk profile code, and a
 * map from each outbound location store to its spatial point.
 */
package gw.plugin.policylocation;

import entity.OutboundLocationRiskAssessmentTempStore;

import gw.api.database.spatial.SpatialPoint;
import gw.lang.PublishInGosu;

import java.util.Map;

@PublishInGosu
public interface LocationRiskAssessmentParameters {

  public String getRiskAssessmentContext();

  public String getRiskProfileCode();

  public Map<OutboundLocationRiskAssessmentTempStore, SpatialPoint> getLocationGeoCodeMap();

}
