// Stand-in for the host platform's NetExcessOfLossRITreaty: only the members this code base calls.
package entity;

import typekey.AttachmentBasisType;

public interface NetExcessOfLossRITreaty extends NonProportionalRIAgreement, LossDateAttachable {
  default AttachmentBasisType getAttachmentBasis() {
    return null;
  }
}
