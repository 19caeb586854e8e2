// Stand-in for the host platform's LossDateAttachable: only the members this code base calls.
package entity;

import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import typekey.AttachmentBasisType;

public interface LossDateAttachable {
  DynamicEntityPropertyInfoReference ATTACHMENTBASIS_DYNPROP = null;

  default AttachmentBasisType[] getAcceptableAttachmentBasisTypes() {
    return null;
  }

}
