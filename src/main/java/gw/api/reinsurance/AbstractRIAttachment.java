package gw.api.reinsurance;

import entity.RIAgreement;

import typekey.RIAttachmentInclusionType;

/**
 * Base for attachments held in memory. Whether the attachment is excluded comes from the
 * agreement's inclusion setting for the risk.
 */
public abstract class AbstractRIAttachment implements RIAttachment {

  @Override
  public boolean excluded() {
    RIAgreement agreement = getAgreement();
    return agreement != null && getRisk() != null
        && agreement.getInclusion(getRisk()) != RIAttachmentInclusionType.TC_INCLUDED;
  }
}
