// Stand-in for the host platform's LocationRiskAssessment: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import gw.api.database.spatial.SpatialPoint;

public class LocationRiskAssessment extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<LocationRiskAssessment> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.LocationRiskAssessment");
  public LocationRiskAssessment(Object o) {
    StandInFieldStore.join(this, o);
  }

  /** Takes the assessed values of the inbound result: all but its identity and its link to what was sent. */
  public void copyRiskAssessmentData(InboundLocationRiskAssessmentTempStore inboundLocationRiskAssessmentTempStore) {
    java.util.Set<String> skipped = new java.util.TreeSet<>(String.CASE_INSENSITIVE_ORDER);
    skipped.addAll(java.util.List.of("ID", "PublicID", "BeanVersion", "OutboundLocationRiskAssessmentTempStore"));
    for (java.util.Map.Entry<String, Object> value : new java.util.HashMap<>(StandInFieldStore.values(inboundLocationRiskAssessmentTempStore)).entrySet()) {
      if (!skipped.contains(value.getKey())) {
        StandInFieldStore.set(this, value.getKey(), value.getValue());
      }
    }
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
