// Stand-in for the host platform's DatamodelUpgradeBase: only the members this code base calls.
package com.elnovio.pl.system.database.upgrade;

import gw.api.database.upgrade.after.AfterUpgradeVersionTrigger;
import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;
import gw.api.datamodel.upgrade.IDatamodelChange;
import java.util.List;

public class DatamodelUpgradeBase {
  public Object dropTableBeforeUpgrade(int i, String s) {
    return null;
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
