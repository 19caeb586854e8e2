// Stand-in for the host platform's AnnualAggregateRITreaty: only the members this code base calls.
package entity;

import typekey.AttachmentBasisType;

public interface AnnualAggregateRITreaty extends NonProportionalRIAgreement, LossDateAttachable {
  default AttachmentBasisType getAttachmentBasis() {
    return null;
  }
}
