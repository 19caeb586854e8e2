/*
 * Before the upgrade, turns the plugin's "unassigned" policy number marker into SQL NULL on
 * PolicyPeriod. It makes the column nullable first and does nothing when the table does not exist.
 */
package com.elnovio.pc.system.database.upgrade.trigger;

import com.elnovio.pl.system.server.InitTab;

import gw.api.database.Relop;
import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;
import gw.api.database.upgrade.before.IBeforeUpgradeTable;
import gw.api.database.upgrade.before.IBeforeUpgradeUpdateBuilder;
import gw.plugin.Plugins;
import gw.plugin.policyperiod.IPolicyPeriodPlugin;

public class EmeraldPolicyNumberUpgradeVersionTrigger extends BeforeUpgradeVersionTrigger {

  public EmeraldPolicyNumberUpgradeVersionTrigger(int minorVersionWhenTriggerIsApplicable) {
    super(minorVersionWhenTriggerIsApplicable);
  }

  @Override
  public void execute() {
    // The marker is read from the configured policy period plugin at run time rather than
    // hard-coded.
    String unassigned = Plugins.get(IPolicyPeriodPlugin.class).getUnassignedPolicyNumberIdentifier();
    IBeforeUpgradeTable table = getTable("PolicyPeriod");
    if (table.exists()) {
      // Must come before the update, because setting PolicyNumber to null requires the column to
      // accept nulls.
      table.getColumn("PolicyNumber").alterColumnToNullable();
      IBeforeUpgradeUpdateBuilder update = table.update();
      update.set("PolicyNumber", null);
      update.compare("PolicyNumber", Relop.Equals, unassigned);
      // The SQL is logged only when tests are running.
      update.withLogSQL(InitTab.isRunningTests()).execute();
    }
  }

  @Override
  public boolean hasVersionCheck() {
    return false;
  }

  @Override
  public String getDescription() {
    return "Updates PolicyPeriod, alters PolicyNumber column to nullable and sets PolicyNumber to NULL where PolicyNumber equals 'Unassigned'";
  }

}
