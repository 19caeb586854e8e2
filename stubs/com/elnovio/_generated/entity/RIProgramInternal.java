// Stand-in for the host platform's RIProgramInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.ProgramCoverageGroup;
import entity.ProgramTreaty;
import entity.RIAgreement;
import entity.RIProgram;
import entity.User;
import java.util.Date;

public interface RIProgramInternal {
  default void addToProgramTreaties(ProgramTreaty programTreaty) {
    StandInLinks.addTo(this, "ProgramTreaties", programTreaty, ProgramTreaty.class);
  }

  default void addToRICoverageGroups(ProgramCoverageGroup programCoverageGroup) {
    StandInLinks.addTo(this, "RICoverageGroups", programCoverageGroup, ProgramCoverageGroup.class);
  }

  default RIProgram cloneBeanForBundleTransfer() {
    return null;
  }

  default boolean containsTreaty(RIAgreement riAgreement) {
    return ((com.elnovio.pc.domain.reinsurance.impl.RIProgramInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.reinsurance.impl.RIProgramInternalMethods")).containsTreaty(riAgreement);
  }

  default void removeFromProgramTreaties(ProgramTreaty programTreaty) {
    StandInLinks.removeFrom(this, "ProgramTreaties", programTreaty);
  }

  default void removeFromRICoverageGroups(ProgramCoverageGroup programCoverageGroup) {
    StandInLinks.removeFrom(this, "RICoverageGroups", programCoverageGroup);
  }

  default void setCedingRecalcExpirationDate(Date date) {
    ((entity.KeyableBean) this).setFieldValue("CedingRecalcExpirationDate", date);
  }

  default void setExpirationDate(Date date) {
    ((entity.KeyableBean) this).setFieldValue("ExpirationDate", date);
  }

  default void setResponsibleUser(User user) {
    ((entity.KeyableBean) this).setFieldValue("ResponsibleUser", user);
  }
}
