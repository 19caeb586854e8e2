/*
 * Rewrites pc_pmlockedfield.FieldName from CoveragePattern to ClausePattern. It does this only for
 * locked-field rows whose parent pc_pmlockedentity row has one of seven coverage-term pattern
 * entity types. execute builds one UPDATE whose restriction combines the old field name with an IN
 * subselect over the parent table's IDs, and addPatternTypeRestriction filters that subselect.
 * Nothing is done unless both tables exist.
 */
package com.elnovio.pc.system.database.upgrade.trigger;

import gw.api.database.InOperation;
import gw.api.database.Relop;
import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;
import gw.api.database.upgrade.before.IBeforeUpgradeRestriction;
import gw.api.database.upgrade.before.IBeforeUpgradeSelectBuilder;
import gw.api.database.upgrade.before.IBeforeUpgradeTable;
import gw.api.database.upgrade.before.IBeforeUpgradeUpdateBuilder;

public class FerriteRenamePMLockedFieldNamesFromCoveragePatternToClausePatternUpgradeTrigger extends BeforeUpgradeVersionTrigger {

  public FerriteRenamePMLockedFieldNamesFromCoveragePatternToClausePatternUpgradeTrigger(int minorVersionWhenTriggerIsApplicable) {
    super(minorVersionWhenTriggerIsApplicable);
  }

  public void execute() {
    IBeforeUpgradeTable pmLockedEntityTable = getTable("pc_pmlockedentity");
    IBeforeUpgradeTable pmLockedFieldTable = getTable("pc_pmlockedfield");

    if (pmLockedEntityTable.exists() && pmLockedFieldTable.exists()) {
      IBeforeUpgradeUpdateBuilder update = pmLockedFieldTable.update();
      update.set("FieldName", "ClausePattern");
      update.getRestriction().compare("FieldName", Relop.Equals, "CoveragePattern");
      IBeforeUpgradeSelectBuilder pmLockedEntityQuery = pmLockedEntityTable.query();
      addPatternTypeRestriction(pmLockedEntityQuery);
      // Ties each updated row to its parent: PMLockedEntityID must appear among the IDs returned
      // by the filtered entity query, so a CoveragePattern field on any other entity type keeps
      // its name.
      update.subselect("PMLockedEntityID", InOperation.CompareIn, pmLockedEntityQuery, "ID");
      update.withLogSQL(true);
      update.execute();
    }
  }

  /**
   * Adds an EntityType IN restriction. It accepts any restriction, and here it is given the
   * locked-entity query.
   */
  private void addPatternTypeRestriction(IBeforeUpgradeRestriction restriction) {
    restriction.compareIn("EntityType", new String[]{
        "ChoiceCovTermPattern",
        "CovTermPattern",
        "DirectCovTermPattern",
        "GenericCovTermPattern",
        "OptionCovTermPattern",
        "PackageCovTermPattern",
        "TypekeyCovTermPattern"
    });
  }

  public boolean hasVersionCheck() {
    return false;
  }

  public String getDescription() {
    return "Rename values of pc_pmlockedfield.FieldName from 'CoveragePattern' to 'ClausePattern' for all CovTerm types";
  }
}
