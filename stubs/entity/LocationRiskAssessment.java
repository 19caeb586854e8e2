// Stand-in for the host platform's LocationRiskAssessment: only the members this code base calls.
package entity;

import gw.api.database.spatial.SpatialPoint;

public class LocationRiskAssessment {
  public LocationRiskAssessment(Object o) {
  }

  public void copyRiskAssessmentData(InboundLocationRiskAssessmentTempStore inboundLocationRiskAssessmentTempStore) {
  }

  public String getInputChecksum() {
    return null;
  }

  public SpatialPoint getSpatialPoint() {
    return null;
  }

  public void setInputChecksum(String s) {
  }
}
