/*
 * Deletes every privilege row whose Permission is the createevalissue SystemPermissionType key,
 * removing that permission from all roles.
 */
package com.elnovio.pc.system.database.upgrade.trigger;

import gw.api.database.Relop;
import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;
import gw.api.database.upgrade.before.IBeforeUpgradeDeleteBuilder;

public class GraniteRemoveCreateUWIssuePermissionUpgradeTrigger extends BeforeUpgradeVersionTrigger {

  public GraniteRemoveCreateUWIssuePermissionUpgradeTrigger(int minorVersionWhenTriggerIsApplicable)
  {
    super(minorVersionWhenTriggerIsApplicable);
  }

  // Deletes every role privilege that grants the createevalissue permission
  public void execute()
  {
    IBeforeUpgradeDeleteBuilder deleteRolePrivilege = getTable("privilege").delete();
    // Matches on the typekey's numeric ID, looked up by typelist and code, not on the code string.
    deleteRolePrivilege.compare("Permission", Relop.Equals, getTypeKeyID("SystemPermissionType", "createevalissue"));
    // Logs the delete SQL unconditionally and runs it immediately.
    deleteRolePrivilege.withLogSQL(true).execute();
  }

  public boolean hasVersionCheck() {
    return false;
  }

  public String getDescription()
  {
    return "Removes all role privileges with the permission createevalissue";
  }


}
