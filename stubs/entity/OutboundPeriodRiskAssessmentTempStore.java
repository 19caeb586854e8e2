// Stand-in for the host platform's OutboundPeriodRiskAssessmentTempStore: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class OutboundPeriodRiskAssessmentTempStore extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<OutboundPeriodRiskAssessmentTempStore> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.OutboundPeriodRiskAssessmentTempStore");
}
