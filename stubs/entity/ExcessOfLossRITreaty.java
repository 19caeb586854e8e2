// Stand-in for the host platform's ExcessOfLossRITreaty: only the members this code base calls.
package entity;

import typekey.AttachmentBasisType;

public interface ExcessOfLossRITreaty extends NonProportionalRIAgreement, LossDateAttachable {
  default AttachmentBasisType getAttachmentBasis() {
    return null;
  }
}
