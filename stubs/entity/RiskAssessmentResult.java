// Stand-in for the host platform's RiskAssessmentResult: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;

public class RiskAssessmentResult extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<RiskAssessmentResult> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.RiskAssessmentResult");

  public Object getFieldValue(String s) {
    return (Object) StandInFieldStore.get(this, s);
  }
}
