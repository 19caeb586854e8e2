// Stand-in for the host platform's RIProgramInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.ProgramCoverageGroup;
import entity.ProgramTreaty;
import entity.RIAgreement;
import entity.RIProgram;
import entity.User;
import java.util.Date;

public class RIProgramInternal {
  public void addToProgramTreaties(ProgramTreaty programTreaty) {
  }

  public void addToRICoverageGroups(ProgramCoverageGroup programCoverageGroup) {
  }

  public RIProgram cloneBeanForBundleTransfer() {
    return null;
  }

  public boolean containsTreaty(RIAgreement riAgreement) {
    return false;
  }

  public void removeFromProgramTreaties(ProgramTreaty programTreaty) {
  }

  public void removeFromRICoverageGroups(ProgramCoverageGroup programCoverageGroup) {
  }

  public void setCedingRecalcExpirationDate(Date date) {
  }

  public void setExpirationDate(Date date) {
  }

  public void setResponsibleUser(User user) {
  }
}
