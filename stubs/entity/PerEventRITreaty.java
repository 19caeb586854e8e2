// Stand-in for the host platform's PerEventRITreaty: only the members this code base calls.
package entity;

import typekey.AttachmentBasisType;

public interface PerEventRITreaty extends NonProportionalRIAgreement, LossDateAttachable {
  default AttachmentBasisType getAttachmentBasis() {
    return null;
  }
}
