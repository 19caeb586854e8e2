// Stand-in for the host platform's AddRuleTypeToRuleExportImportTaskTrigger: only the members this code base calls.
package com.elnovio.bizrules.system.database.upgrade.trigger;

public class AddRuleTypeToRuleExportImportTaskTrigger {
  public AddRuleTypeToRuleExportImportTaskTrigger(int i) {
  }
}
