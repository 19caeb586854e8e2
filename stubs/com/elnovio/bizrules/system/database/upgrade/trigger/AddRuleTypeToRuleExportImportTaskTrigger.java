// Stand-in for the host platform's AddRuleTypeToRuleExportImportTaskTrigger: only the members this code base calls.
package com.elnovio.bizrules.system.database.upgrade.trigger;

public class AddRuleTypeToRuleExportImportTaskTrigger extends gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger {
  public AddRuleTypeToRuleExportImportTaskTrigger(int minorVersion) {
    super(minorVersion);
  }
}
