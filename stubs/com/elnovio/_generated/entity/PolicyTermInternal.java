// Stand-in for the host platform's PolicyTermInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.AuditInformation;
import entity.NonRenewalExplanation;
import entity.Policy;

public class PolicyTermInternal extends com.elnovio.pl.persistence.code.StandInBean {
  public void addToNonRenewalExplanations(NonRenewalExplanation nonRenewalExplanation) {
    StandInLinks.addTo(this, "NonRenewalExplanations", nonRenewalExplanation, NonRenewalExplanation.class);
  }

  public AuditInformation[] getAuditInformations() {
    return StandInLinks.array(this, "AuditInformations", AuditInformation.class);
  }

  public void setDoNotDestroy(Boolean booleanValue) {
    ((entity.KeyableBean) this).setFieldValue("DoNotDestroy", booleanValue);
  }

  public void setGenerateReinsurables(boolean b) {
    ((entity.KeyableBean) this).setFieldValue("GenerateReinsurables", b);
  }

  public void setMostRecentTerm(boolean b) {
    ((entity.KeyableBean) this).setFieldValue("MostRecentTerm", b);
  }

  public void setPolicy(Policy policy) {
    ((entity.KeyableBean) this).setFieldValue("Policy", policy);
  }
}
