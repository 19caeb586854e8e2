// Stand-in for the host platform's DatamodelUpgradeBase: only the members this code base calls.
package com.elnovio.pl.system.database.upgrade;

import gw.api.database.upgrade.after.AfterUpgradeVersionTrigger;
import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;
import gw.api.datamodel.upgrade.IDatamodelChange;
import java.util.List;

public class DatamodelUpgradeBase {
  private final int _majorVersion;

  protected DatamodelUpgradeBase(int majorVersion) {
    _majorVersion = majorVersion;
  }

  /**
   * A trigger that drops the named table before the upgrade, at the given minor version.
   */
  public BeforeUpgradeVersionTrigger dropTableBeforeUpgrade(int minorVersion, final String tableName) {
    return new BeforeUpgradeVersionTrigger(minorVersion) {
      @Override
      public void execute() {
        getTable(tableName).drop();
      }

      @Override
      public String getDescription() {
        return "Drop table " + tableName;
      }
    };
  }

  public List<IDatamodelChange<? extends AfterUpgradeVersionTrigger>> getAfterUpgradeDatamodelChanges() {
    return null;
  }

  public int getAssociatedPlatformMajorVersion() {
    return 0;
  }

  public List<IDatamodelChange<? extends BeforeUpgradeVersionTrigger>> getBeforeUpgradeDatamodelChanges() {
    return null;
  }
}
