/*
 * Before the upgrade, gives every role that holds toolsCacheinfoview each of seven newer tool-view
 * permissions. Each permission gets its own insert-select on the privilege table, and a NOT IN
 * subselect skips roles that already hold it.
 */
package com.elnovio.pc.system.database.upgrade.trigger;

import gw.api.database.InOperation;
import gw.api.database.Relop;
import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;
import gw.api.database.upgrade.before.IBeforeUpgradeInsertSelectBuilder;
import gw.api.database.upgrade.before.IBeforeUpgradeRestriction;
import gw.api.database.upgrade.before.IBeforeUpgradeSelectBuilder;
import gw.api.database.upgrade.before.IBeforeUpgradeTable;

public class PopulateToolsViewPrivilegesVersionTrigger extends BeforeUpgradeVersionTrigger {

  public PopulateToolsViewPrivilegesVersionTrigger() {
    // The applicable version is fixed here rather than taken as a constructor argument.
    super(224);
  }

  public void execute() {
    // Each call is independent. For example, a role R holding toolsCacheinfoview but not
    // toolsLogview gains exactly one (R, toolsLogview) row from that call.
    addPermissionToRole("toolsCacheinfoview", "toolsBatchProcessview");
    addPermissionToRole("toolsCacheinfoview", "toolsClusterview");
    addPermissionToRole("toolsCacheinfoview", "toolsInfoview");
    addPermissionToRole("toolsCacheinfoview", "toolsJMXBeansview");
    addPermissionToRole("toolsCacheinfoview", "toolsLogview");
    addPermissionToRole("toolsCacheinfoview", "toolsPluginview");
    addPermissionToRole("toolsCacheinfoview", "toolsProfilerview");
  }

  private void addPermissionToRole(String oldPerm, String newPerm) {
    // This will add the new permission for any roles that have the old permission
    IBeforeUpgradeTable privilegeTable = getTable("privilege");
    // Reads from and inserts into the same privilege table, producing one new row per matching
    // source row.
    IBeforeUpgradeInsertSelectBuilder insertSelect = privilegeTable.insertSelect(privilegeTable);
    // The RoleID comes from the source row, while Permission below is set to the new permission's
    // ID for every inserted row.
    insertSelect.mapColumn("RoleID", insertSelect.getSourceQueryableTable().getColumnRef("RoleID"));
    insertSelect.mapColumn("Permission", getTypeKeyID("SystemPermissionType", newPerm));

    IBeforeUpgradeRestriction where = insertSelect.getSourceRestriction();
    where.compare("Permission", Relop.Equals, getTypeKeyID("SystemPermissionType", oldPerm));

    // prevent duplicates using the subselect to exclude roles who already have the new permission
    IBeforeUpgradeSelectBuilder subselect = privilegeTable.query();
    where.subselect("RoleID", InOperation.CompareNotIn, subselect, "RoleID");
    // The subselect is filled in after it is attached; it lists roles that already have the new
    // permission. Because those roles are excluded, running the trigger again inserts nothing.
    subselect.compare("Permission", Relop.Equals, getTypeKeyID("SystemPermissionType", newPerm));

    // One INSERT ... SELECT per permission pair, so seven statements in total for execute.
    insertSelect.execute();
  }

  public boolean hasVersionCheck() {
    return false;
  }

  // Returns the description of this trigger.
  public String getDescription() {
    return "Grant new tool view permissions to roles which have the old \"toolsCacheinfoview\" permission";
  }
}
