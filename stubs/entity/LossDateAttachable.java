// Stand-in for the host platform's LossDateAttachable: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import typekey.AttachmentBasisType;

public interface LossDateAttachable extends KeyableBean {
  EntityTypeReference<LossDateAttachable> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.LossDateAttachable");
  DynamicEntityPropertyInfoReference ATTACHMENTBASIS_DYNPROP = new DynamicEntityPropertyInfoReference<>("AttachmentBasis", false);

  default AttachmentBasisType[] getAcceptableAttachmentBasisTypes() {
    return StandInFieldStore.array(this, "AcceptableAttachmentBasisTypes", AttachmentBasisType.class);
  }

}
