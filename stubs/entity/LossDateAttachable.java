// Stand-in for the host platform's LossDateAttachable: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import typekey.AttachmentBasisType;

public interface LossDateAttachable extends KeyableBean {
  EntityTypeReference<LossDateAttachable> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.LossDateAttachable");
  DynamicEntityPropertyInfoReference ATTACHMENTBASIS_DYNPROP = new DynamicEntityPropertyInfoReference<>("AttachmentBasis", false);

  /** The bases the program's Impl of the treaty accepts. */
  default AttachmentBasisType[] getAcceptableAttachmentBasisTypes() {
    return ((com.elnovio.pc.domain.reinsurance.LossDateAttachablePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.reinsurance.LossDateAttachablePublicMethods")).getAcceptableAttachmentBasisTypes();
  }

  /** Set through the program's Impl of the treaty, which checks the value against the accepted bases. */
  default void setAttachmentBasis(AttachmentBasisType basis) {
    ((com.elnovio.pc.domain.reinsurance.LossDateAttachablePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.reinsurance.LossDateAttachablePublicMethods")).setAttachmentBasis(basis);
  }

}
