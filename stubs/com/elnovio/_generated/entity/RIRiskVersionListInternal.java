// Stand-in for the host platform's RIRiskVersionListInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.RIRisk;
import java.util.Date;
import typekey.RIEffDatedStatus;

public class RIRiskVersionListInternal extends com.elnovio.pl.persistence.code.StandInBean {
  public void addToAllVersionsInternal(RIRisk riRisk) {
    StandInLinks.addTo(this, "AllVersionsInternal", riRisk, RIRisk.class);
  }

  public RIRisk getLatestVersion() {
    return ((com.elnovio.pc.domain.reinsurance.impl.RIRiskVersionListInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.reinsurance.impl.RIRiskVersionListInternalMethods")).getLatestVersion();
  }

  public int getTermNumber() {
    return ((com.elnovio.pc.domain.reinsurance.impl.RIRiskVersionListInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.reinsurance.impl.RIRiskVersionListInternalMethods")).getTermNumber();
  }

  public void removeFromAllVersionsInternal(RIRisk riRisk) {
  }

  public void setEditEffectiveDate(Date date) {
    ((entity.KeyableBean) this).setFieldValue("EditEffectiveDate", date);
  }

  public void setRiskNumber(String s) {
    ((entity.KeyableBean) this).setFieldValue("RiskNumber", s);
  }

  public void setStatus(RIEffDatedStatus riEffDatedStatus) {
    ((entity.KeyableBean) this).setFieldValue("Status", riEffDatedStatus);
  }
}
