// Stand-in for the host platform's LocationRiskAssessment: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import gw.api.database.spatial.SpatialPoint;

public class LocationRiskAssessment implements KeyableBean {
  public static final EntityTypeReference<LocationRiskAssessment> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.LocationRiskAssessment");
  public LocationRiskAssessment(Object o) {
    StandInFieldStore.join(this, o);
  }

  public void copyRiskAssessmentData(InboundLocationRiskAssessmentTempStore inboundLocationRiskAssessmentTempStore) {
  }

  public String getInputChecksum() {
    return (String) StandInFieldStore.get(this, "InputChecksum");
  }

  public SpatialPoint getSpatialPoint() {
    return (SpatialPoint) StandInFieldStore.get(this, "SpatialPoint");
  }

  public void setInputChecksum(String s) {
    StandInFieldStore.set(this, "InputChecksum", s);
  }
}
