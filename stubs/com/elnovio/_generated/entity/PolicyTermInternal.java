// Stand-in for the host platform's PolicyTermInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.AuditInformation;
import entity.NonRenewalExplanation;
import entity.Policy;

public class PolicyTermInternal {
  public void addToNonRenewalExplanations(NonRenewalExplanation nonRenewalExplanation) {
  }

  public AuditInformation[] getAuditInformations() {
    return null;
  }

  public void setDoNotDestroy(Boolean booleanValue) {
  }

  public void setGenerateReinsurables(boolean b) {
  }

  public void setMostRecentTerm(boolean b) {
  }

  public void setPolicy(Policy policy) {
  }
}
