// Stand-in for the host platform's PolicyPolicyRewriteInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.Policy;

public class PolicyPolicyRewriteInternal extends com.elnovio.pl.persistence.code.StandInBean {
  public Policy getRewrittenPolicy() {
    return (Policy) ((entity.KeyableBean) this).getFieldValue("RewrittenPolicy");
  }

  public Policy getSourcePolicy() {
    return (Policy) ((entity.KeyableBean) this).getFieldValue("SourcePolicy");
  }
}
