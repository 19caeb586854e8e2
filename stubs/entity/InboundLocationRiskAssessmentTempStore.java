// Stand-in for the host platform's InboundLocationRiskAssessmentTempStore: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
/**
 * Declares the entity type with one getter that reads a stored value.
 */
public class InboundLocationRiskAssessmentTempStore extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<InboundLocationRiskAssessmentTempStore> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.InboundLocationRiskAssessmentTempStore");
  public OutboundLocationRiskAssessmentTempStore getOutboundLocationRiskAssessmentTempStore() {
    return (OutboundLocationRiskAssessmentTempStore) StandInFieldStore.get(this, "OutboundLocationRiskAssessmentTempStore");
  }
}
