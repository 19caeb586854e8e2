// Stand-in for the host platform's RIAttachmentInclusionInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.PolicyTerm;

public class RIAttachmentInclusionInternal extends com.elnovio.pl.persistence.code.StandInBean {
  public void setPolicyTerm(PolicyTerm policyTerm) {
    ((entity.KeyableBean) this).setFieldValue("PolicyTerm", policyTerm);
  }
}
