/*
 * Removes the ValidQuote column from the PolicyPeriod table before upgrade, and the ValidQuote
 * property from archived PolicyPeriod entities. Both triggers are created on request with the
 * stored minor version. Each removes its target only when it is present, so rerunning is harmless.
 * The QuoteMaturityLevel trigger reads ValidQuote, so when both apply, that trigger must run
 * before this drop.
 */
package com.elnovio.pc.system.database.upgrade.trigger;

import com.elnovio.pc.system.database.upgrade.PCArchivedDocumentUpgradeVersionTrigger;
import com.elnovio.pc.system.database.upgrade.PCDataModelChange;

import gw.api.archiving.upgrade.ArchivedDocumentUpgradeVersionTrigger;
import gw.api.archiving.upgrade.IArchivedEntitySet;
import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;
import gw.api.database.upgrade.before.IBeforeUpgradeColumn;
import gw.api.database.upgrade.before.IBeforeUpgradeTable;

/**
 * Drop Valid Quote column from PolicyPeriod table
 */

public class GraniteDropValidQuoteColumnFromPolicyPeriodTableVersionTrigger extends PCDataModelChange {

  private final int _minorVersionWhenTriggerIsApplicable;
  private final String _description;

  /**
   * Only stores the minor version and fixes the description; nothing is dropped until a trigger's
   * execute runs.
   */
  public GraniteDropValidQuoteColumnFromPolicyPeriodTableVersionTrigger (int minorVersionWhenTriggerIsApplicable) {
    _minorVersionWhenTriggerIsApplicable = minorVersionWhenTriggerIsApplicable;
    _description = "Drop ValidQuote column from PolicyPeriod table";
  }

  @Override
  public BeforeUpgradeVersionTrigger getDatabaseUpgradeVersionTrigger() {
    return new BeforeUpgradeVersionTrigger(_minorVersionWhenTriggerIsApplicable) {
        public void execute() {
          IBeforeUpgradeTable policyPeriodTable = getTable("PolicyPeriod");
          // Checking the table before the column skips databases without PolicyPeriod rather than
          // asking for a column of a missing table.
          if (policyPeriodTable.exists()) {
            IBeforeUpgradeColumn ppColumn = policyPeriodTable.getColumn("ValidQuote");
            if ( ppColumn.exists() ) {
              ppColumn.drop();
            }
          }
        }

        public boolean hasVersionCheck() {
          return false;
        }

        public String getDescription() {
          return null;
        }
      };
  }

  public ArchivedDocumentUpgradeVersionTrigger getArchivedDocumentUpgradeVersionTrigger() {
    return new PCArchivedDocumentUpgradeVersionTrigger(_minorVersionWhenTriggerIsApplicable) {
        public void execute() {
          IArchivedEntitySet ppEntitySet = getArchivedEntitySet("PolicyPeriod");
          // The hasProperty guard lets archives that never had ValidQuote, or already lost it,
          // pass through unchanged.
          if (ppEntitySet.hasProperty("ValidQuote")) {
            ppEntitySet.removeProperty("ValidQuote");
          }
        }

        public String getDescription() {
          return _description;
        }
      };
  }
}
