// Stand-in for the host platform's PolicyPolicyDivideInternal: only the members this code base calls.
package com.elnovio._generated.entity;

public class PolicyPolicyDivideInternal extends com.elnovio.pl.persistence.code.StandInBean {

  public entity.Policy getSourcePolicy() {
    return (entity.Policy) ((entity.KeyableBean) this).getFieldValue("SourcePolicy");
  }
}
