// Stand-in for the host platform's FacNetExcessOfLossRIAgreement: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public interface FacNetExcessOfLossRIAgreement extends NonProportionalRIAgreement, Facultative {
  EntityTypeReference<FacNetExcessOfLossRIAgreement> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.FacNetExcessOfLossRIAgreement");

  /** A bean of the entity, which the data model declares concrete: what the bundle makes for it. */
  final class Instance extends com.elnovio.pl.persistence.code.StandInBean implements FacNetExcessOfLossRIAgreement {
  }
}
