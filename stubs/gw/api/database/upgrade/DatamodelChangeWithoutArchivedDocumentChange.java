// Stand-in for the host platform's DatamodelChangeWithoutArchivedDocumentChange: only the members this code base calls.
package gw.api.database.upgrade;

import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;
import gw.api.datamodel.upgrade.IDatamodelChange;

public class DatamodelChangeWithoutArchivedDocumentChange {
  public static IDatamodelChange<? extends BeforeUpgradeVersionTrigger> make(Object o) {
    return null;
  }
}
