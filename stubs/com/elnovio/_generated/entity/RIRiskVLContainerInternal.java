// Stand-in for the host platform's RIRiskVLContainerInternal: only the members this code base calls.
package com.elnovio._generated.entity;

public class RIRiskVLContainerInternal extends com.elnovio.pl.persistence.code.StandInBean {
  public void setRiskNumber(String s) {
    ((entity.KeyableBean) this).setFieldValue("RiskNumber", s);
  }
}
