/*
 * Inserts one activity pattern row, coded async_quote_completed, into the activitypattern table
 * before a database upgrade, and skips the insert when a row with that code is already there. The
 * outer class keeps a minor version and a fixed description and builds two triggers from them on
 * request. The database trigger does the lookup and the insert and offers no version check. The
 * archived-document trigger leaves archived documents unchanged.
 */
package com.elnovio.pc.system.database.upgrade.trigger;

import com.elnovio.pc.system.database.upgrade.PCArchivedDocumentUpgradeVersionTrigger;
import com.elnovio.pc.system.database.upgrade.PCDataModelChange;
import com.elnovio.pl.system.database.upgrade.TypeKeyUpgradeHelper;

import gw.api.archiving.upgrade.ArchivedDocumentUpgradeVersionTrigger;
import gw.api.database.Relop;
import gw.api.database.upgrade.before.BeforeUpgradeVersionCheck;
import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;
import gw.api.database.upgrade.before.IBeforeUpgradeInsertBuilder;
import gw.api.database.upgrade.before.IBeforeUpgradeSelectBuilder;
import gw.api.database.upgrade.before.IBeforeUpgradeTable;

/**
 * Add the activity pattern if it doesn't already exist.
 */

public class GraniteAddActivityPatternUpgradeTrigger extends PCDataModelChange {

  /**
   * Minor version handed to the constructor of both triggers this class builds.
   */
  private final int _minorVersionWhenTriggerIsApplicable;
  private final String _description;

  public GraniteAddActivityPatternUpgradeTrigger(int minorVersionWhenTriggerIsApplicable) {
    _minorVersionWhenTriggerIsApplicable = minorVersionWhenTriggerIsApplicable;
    _description = "Adds ActivityPattern 'async_quote_completed' if it is absent";
  }

  @Override
  public BeforeUpgradeVersionTrigger getDatabaseUpgradeVersionTrigger() {
    return new BeforeUpgradeVersionTrigger(_minorVersionWhenTriggerIsApplicable) {
        public void execute() {
          IBeforeUpgradeTable activityPatternTable = getTable("activitypattern");
          IBeforeUpgradeSelectBuilder query = activityPatternTable.query();

          // Matching on Code means a second run finds the row from the first run and returns
          // before inserting a duplicate.
          query.compare("Code", Relop.Equals, "async_quote_completed");
          if (query.rowFound()) {
            // The activity pattern is already installed.
            return;
          }

          IBeforeUpgradeInsertBuilder insertBuilder = activityPatternTable.insert();
          // Typekey columns are given the ID that TypeKeyUpgradeHelper returns for a typelist and
          // code, not the code text itself.
          insertBuilder.mapColumn("ActivityClass", TypeKeyUpgradeHelper.getTypeKeyID("ActivityClass", "task"));
          insertBuilder.mapColumn("Mandatory", true);
          insertBuilder.mapColumn("AutomatedOnly", true);
          insertBuilder.mapColumn("Priority", TypeKeyUpgradeHelper.getTypeKeyID("Priority", "normal"));
          insertBuilder.mapColumn("Recurring", false);
          insertBuilder.mapColumn("Subject", "Quote request completed");
          // Must equal the value compared above, or a later run would not find this row and would
          // insert it again.
          insertBuilder.mapColumn("Code", "async_quote_completed");
          insertBuilder.mapColumn("PatternLevel", TypeKeyUpgradeHelper.getTypeKeyID("ActivityPatternLevel", "Job"));
          insertBuilder.mapColumn("Type", TypeKeyUpgradeHelper.getTypeKeyID("ActivityType", "general"));
          insertBuilder.mapColumn("Description", "Quote request completed");
          insertBuilder.mapColumn("Category", TypeKeyUpgradeHelper.getTypeKeyID("ActivityCategory", "request"));

          // The mapColumn calls only set up the row's values; the row is written here.
          insertBuilder.execute();
        }

        public boolean hasVersionCheck() {
          return false;
        }

        public String getDescription() {
          return _description;
        }

        public BeforeUpgradeVersionCheck createVersionCheck() {
          return null;
        }
      };
  }

  public ArchivedDocumentUpgradeVersionTrigger getArchivedDocumentUpgradeVersionTrigger() {
    return new PCArchivedDocumentUpgradeVersionTrigger(_minorVersionWhenTriggerIsApplicable) {
        // The archive side has no work for this pattern, so its execute is empty.
        public void execute() {
        }

        public String getDescription() {
          return _description;
        }
      };
  }

}
