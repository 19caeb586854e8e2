// Stand-in for the host platform's ExcessOfLossRITreaty: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import typekey.AttachmentBasisType;

public interface ExcessOfLossRITreaty extends NonProportionalRIAgreement, LossDateAttachable, Treaty {
  EntityTypeReference<ExcessOfLossRITreaty> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.ExcessOfLossRITreaty");
  default typekey.AttachmentBasisType getAttachmentBasis() {
    return (AttachmentBasisType) StandInFieldStore.get(this, "AttachmentBasis");
  }

  /** A bean of the entity, which the data model declares concrete: what the bundle makes for it. */
  final class Instance extends com.elnovio.pl.persistence.code.StandInBean implements ExcessOfLossRITreaty {
  }
}
