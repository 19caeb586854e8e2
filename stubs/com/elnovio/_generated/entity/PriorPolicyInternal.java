// Stand-in for the host platform's PriorPolicyInternal: only the members this code base calls.
package com.elnovio._generated.entity;

public class PriorPolicyInternal extends com.elnovio.pl.persistence.code.StandInBean {
  public void setPolicyLinePatternCode(String s) {
    ((entity.KeyableBean) this).setFieldValue("PolicyLinePatternCode", s);
  }
}
